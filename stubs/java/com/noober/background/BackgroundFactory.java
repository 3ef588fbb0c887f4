// Stand-in for BackgroundLibrary's BackgroundFactory (library not served here): builds a view's
// background GradientDrawable from the bl_* XML attributes (solid color, corner radius, stroke,
// linear gradient). A view with none of them set keeps its background.
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.jalrara.wdlife.R;

public final class BackgroundFactory {

    private BackgroundFactory() {
    }

    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        if (attrs == null) {
            return;
        }
        // This stub reads only a solid color, one corner radius for all corners, a stroke and a
        // two-color linear gradient. The library also handles per-corner radii, state colors such
        // as pressed, and more.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.background);
        try {
            if (a.getIndexCount() == 0) {
                return;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (a.hasValue(R.styleable.background_bl_solid_color)) {
                drawable.setColor(a.getColor(R.styleable.background_bl_solid_color, 0));
            }
            if (a.hasValue(R.styleable.background_bl_corners_radius)) {
                drawable.setCornerRadius(
                        a.getDimension(R.styleable.background_bl_corners_radius, 0f));
            }
            if (a.hasValue(R.styleable.background_bl_stroke_width)
                    || a.hasValue(R.styleable.background_bl_stroke_color)) {
                drawable.setStroke(
                        a.getDimensionPixelSize(R.styleable.background_bl_stroke_width, 0),
                        a.getColor(R.styleable.background_bl_stroke_color, 0));
            }
            if (a.hasValue(R.styleable.background_bl_gradient_startColor)
                    || a.hasValue(R.styleable.background_bl_gradient_endColor)) {
                drawable.setColors(new int[] {
                        a.getColor(R.styleable.background_bl_gradient_startColor, 0),
                        a.getColor(R.styleable.background_bl_gradient_endColor, 0)});
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setOrientation(orientation(
                        a.getInt(R.styleable.background_bl_gradient_angle, 0)));
            }
            view.setBackground(drawable);
        } finally {
            a.recycle();
        }
    }

    /** Maps an angle (a multiple of 45, counter-clockwise from left-to-right) as <gradient> does. */
    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
