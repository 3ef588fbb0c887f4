/*
 * Offsets come only from each child's StaggeredGridLayoutManager.LayoutParams. Children with other
 * layout params, and full-span rows, get no offsets set.
 */
package com.jalrara.home.ui.goods

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalrara.baselibs.utils.dpToPx

/**
 * Spacing of the two-column goods grid (from the staggered spacing of GoodsFragment.2.kt):
 * full-span rows such as the sort bar get none; in the columns the outer edge gets 8dp and the
 * inner edge 4dp, so adjacent cards are 8dp apart, with 8dp above each card.
 */
class GoodsSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (lp.isFullSpan) return
        // Span index 0 is the left column; every other span index gets the right-column offsets.
        if (lp.spanIndex == 0) {
            outRect.left = view.dpToPx(8f)
            outRect.right = view.dpToPx(4f)
        } else {
            outRect.left = view.dpToPx(4f)
            outRect.right = view.dpToPx(8f)
        }
        // Both columns get this, so the first cards also sit 8dp below the list's top.
        outRect.top = view.dpToPx(8f)
    }
}
