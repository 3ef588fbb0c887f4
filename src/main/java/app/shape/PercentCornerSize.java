/*
 * CornerSize proportional to the shape: the stored fraction is multiplied by the shorter side of
 * the bounds.
 */
package app.shape;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(@FloatRange float percent) {
        this.percent = percent;
    }

    /**
     * Takes the smaller of width and height so the result scales with the tighter dimension.
     */
    public static float getShorterSide(@NonNull RectF rectF) {
        return Math.min(rectF.width(), rectF.height());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PercentCornerSize)) {
            return false;
        } else {
            PercentCornerSize o = (PercentCornerSize)obj;
            return this.percent == o.percent;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.percent});
    }

    @Override
    public float getCornerSize(@NonNull RectF rectF) {
        // e.g. percent 0.5 on a 100-by-40 rectangle gives 0.5 * 40 = 20, so the fraction is of the
        // narrow side, not a 0 to 100 percentage.
        return this.percent * getShorterSide(rectF);
    }
}
