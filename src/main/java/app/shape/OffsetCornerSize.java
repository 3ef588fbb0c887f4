/*
 * CornerSize that adds a fixed delta to another CornerSize's value for the given bounds, clamped
 * at zero.
 */
package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class OffsetCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float delta;

    public OffsetCornerSize(float delta, @NonNull CornerSize inner) {
        // Flattens nested offsets so inner is never an OffsetCornerSize, e.g. offset 2 around
        // offset 3 around a fixed 10 becomes delta 5 around the fixed 10.
        while(inner instanceof OffsetCornerSize) {
            delta += ((OffsetCornerSize)inner).delta;
            inner = ((OffsetCornerSize)inner).inner;
        }

        this.inner = inner;
        this.delta = delta;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof OffsetCornerSize)) {
            return false;
        } else {
            OffsetCornerSize o = (OffsetCornerSize)obj;
            // Because of flattening, two chains with the same total delta over equal inner sizes
            // compare equal.
            return this.inner.equals(o.inner) && this.delta == o.delta;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, this.delta});
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // The clamp keeps a negative delta from producing a negative corner, e.g. inner 4 with
        // delta -6 yields 0 rather than -2.
        return Math.max(0.0F, this.inner.getCornerSize(bounds) + this.delta);
    }
}
