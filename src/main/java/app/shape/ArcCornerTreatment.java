/*
 * Corner treatment that draws a circular arc whose radius is the corner size scaled by
 * interpolation.
 */
package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class ArcCornerTreatment extends CornerTreatment {

    public float angle = -1.0F;

    /**
     * @param interpolation 插值
     */
    @Override
    public void addCorner(@NonNull ShapePath shapePath, float angle, float interpolation, float radius) {
        // Starts at the arc's leftmost point, e.g. radius 8 with interpolation 0.5 starts at (0,
        // 4) and sweeps within an 8-by-8 oval from 180 degrees.
        shapePath.reset(0.0F, radius * interpolation, 180.0F, 180.0F - angle);
        float interpolationDiameter = 2.0F * radius * interpolation;
        shapePath.addArc(0.0F, 0.0F, interpolationDiameter, interpolationDiameter, 180.0F, angle);
    }

}
