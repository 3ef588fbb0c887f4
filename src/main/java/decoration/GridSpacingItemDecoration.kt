/*
 * Sets each item's offsets in a grid or staggered grid from its span index, so every column gives
 * up the same width while the edges and gaps get equal spacing.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalrara.baselibs.utils.dpToPx

/**
 * Spacing of a grid of [spanCount] columns (a GridLayoutManager or a staggered one): [horizontalDp]
 * at both edges and between the columns, [verticalDp] above each item. Full-span items get none.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalDp: Float,
    private val verticalDp: Float
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The span index comes from the child's layout params. Full-span items, and views whose
        // params are of another type, return and keep the zero offsets RecyclerView set before the
        // call.
        val spanIndex = when (val lp = view.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> if (lp.isFullSpan) return else lp.spanIndex
            is GridLayoutManager.LayoutParams -> if (lp.spanSize == spanCount) return else lp.spanIndex
            else -> return
        }
        val space = view.dpToPx(horizontalDp)
        // Each column gives up the same width: the edges and the gaps are all [space] wide.
        outRect.left = space - spanIndex * space / spanCount
        outRect.right = (spanIndex + 1) * space / spanCount
        outRect.top = view.dpToPx(verticalDp)
    }
}
