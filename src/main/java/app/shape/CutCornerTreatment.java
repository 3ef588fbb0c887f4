/*
 * Draws a corner as one straight cut from a point on one edge to a point on the other, both at
 * radius times interpolation from the path origin.
 */
package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class CutCornerTreatment extends CornerTreatment{

    public float angle = -1.0F;

    @Override
    public void addCorner(@NonNull ShapePath shapePath, float angle, float interpolation, float radius) {
        // With radius 10, interpolation 0.5 and angle 45, the cut runs from (0, 5) to about (3.54,
        // 3.54).
        shapePath.reset(0.0F, radius * interpolation, 180.0F, 180.0F - angle);
        double sin = Math.sin(Math.toRadians(angle));
        // sin(90° - angle) equals cos(angle). With radius 10, interpolation 1 and angle 90, the
        // point is (10, 0).
        double cos = Math.sin(Math.toRadians((double)(90.0F - angle)));
        shapePath.lineTo((float)((double)radius * sin * (double)interpolation), (float)((double)radius * cos * (double)interpolation));
    }

}
