/*
 * CornerSize that ignores the bounds and returns the size it was created with; instances with
 * equal sizes compare equal and hash alike.
 */
package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {

    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(@NonNull RectF rectF) {
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }

        FixedCornerSize o = (FixedCornerSize) obj;
        return size == o.size;
    }

    @Override
    public int hashCode() {
        // Hash of a one-element array holding the boxed size, that is 31 plus
        // Float.hashCode(size).
        return Arrays.hashCode(new Object[]{size});
    }
}
