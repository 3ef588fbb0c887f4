/*
 * Square-corner variant that ignores interpolation and angle, drawing only a straight line to (x,
 * 0) and reporting isRounded as false.
 */
package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class NoCornerTreatment {

    public void addCornerPath(float x, float interpolation, float angle, @NonNull ShapePath shapePath) {
        shapePath.lineTo(x, 0.0F);
    }

    public boolean isRounded() {
        return false;
    }

}
