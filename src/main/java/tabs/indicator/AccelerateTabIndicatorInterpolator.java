/*
 * Moves a tab indicator between two tabs with its edges on different easing curves. For rightward
 * motion, the left edge uses the accelerate curve and the right edge uses the decelerate curve, so
 * the indicator stretches toward the target and then catches up. Leftward motion swaps the two
 * curves.
 */
package tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.AnimationUtils;

public class AccelerateTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override // com.google.android.material.tabs.TabIndicatorInterpolator
    public void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float f, @NonNull Drawable drawable) {
        float leftFraction;
        float rightFraction;
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
        // Direction comes from comparing left edges. Equal left edges count as moving left.
        boolean movingRight = startBounds.left < endBounds.left;
        if (movingRight) {
            leftFraction = accelerate(f);
            rightFraction = decelerate(f);
        } else {
            leftFraction = decelerate(f);
            rightFraction = accelerate(f);
        }
        // Only left and right are interpolated; top and bottom are kept from the drawable's
        // current bounds. Edges are truncated to int before interpolating.
        drawable.setBounds(AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, leftFraction), drawable.getBounds().top, AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, rightFraction), drawable.getBounds().bottom);
    }

    public static float decelerate(@FloatRange float f) {
        // Computes sin(f·π/2). For f = 0.5 this gives about 0.707, ahead of linear.
        return (float) Math.sin((f * 3.141592653589793d) / 2.0d);
    }

    public static float accelerate(@FloatRange float f) {
        // Computes 1 − cos(f·π/2). For f = 0.5 this gives about 0.293, behind linear; both curves
        // map 0 to 0 and 1 to 1.
        return (float) (1.0d - Math.cos((f * 3.141592653589793d) / 2.0d));
    }
}
