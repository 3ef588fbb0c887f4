package tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import animation.AnimationUtils;

/**
 * Cross-fades the indicator between tabs instead of sliding it: it sits at the first tab's bounds
 * until the offset reaches 0.5, then at the second tab's.
 */
public class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override // com.google.android.material.tabs.TabIndicatorInterpolator
    public void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float f, @NonNull Drawable drawable) {
        float f2;
        // The 0.5 cut-off picks the tab whose width the indicator takes, and it matches the alpha
        // branch below.
        RectF bounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, f < 0.5f ? view : view2);
        if (f < 0.5f) {
            f2 = AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 0.5f, f);
        } else {
            f2 = AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1.0f, f);
        }
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // Alpha is f2 scaled to 0 to 255 and truncated. For example, an f2 of 0.5 gives 127.
        drawable.setAlpha((int) (f2 * 255.0f));
    }
}
