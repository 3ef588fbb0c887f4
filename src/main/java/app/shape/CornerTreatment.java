/*
 * Base corner treatment: addCornerPath resolves the radius from cornerSize for the given bounds
 * and forwards it to addCorner, which subclasses such as ArcCornerTreatment override to draw into
 * the ShapePath.
 */
package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

public class CornerTreatment {

    public void addCornerPath(@NonNull ShapePath shapePath, float angle, float interpolation, @NonNull RectF bounds, @NonNull CornerSize cornerSize) {
        this.addCorner(shapePath, angle, interpolation, cornerSize.getCornerSize(bounds));
    }

    public void addCorner(@NonNull ShapePath shapePath, float angle, float interpolation, float radius) {
        throw null;
    }

}
