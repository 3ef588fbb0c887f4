/*
 * Staggered grid layout manager whose scrollToPosition swallows any Throwable from the parent
 * class and prints it instead.
 */
package com.jalrara.base.business.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * @Description: 捕获父类 w1 中抛出的异常，避免崩溃
 */

public class StaggeredGridLayoutManagerFix extends StaggeredGridLayoutManager {


    public StaggeredGridLayoutManagerFix(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public StaggeredGridLayoutManagerFix(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * On failure the stack trace is printed and the scroll request is dropped; the caller gets no
     * signal.
     */
    @Override
    public void scrollToPosition(int position) {
        try {
            super.scrollToPosition(position);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
