/*
 * Contract for a pager that hands out the view at a page position, or null.
 */
package com.jalrara.baselibs.widget;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface AutoHeightPager {
    @Nullable View getPageView(int position);
}
