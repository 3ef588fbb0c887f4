/*
 * Gives each item a leading and a trailing offset from its adapter position, along the axis of the
 * list's orientation.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrara.baselibs.utils.dpToPx

/**
 * Spacing of a linear list: [edgeDp] before the first and after the last item, [spaceDp] between
 * two items, along the list's orientation.
 */
class SpaceItemDecoration(private val edgeDp: Float, private val spaceDp: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child with no adapter position, such as one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val before = view.dpToPx(if (position == 0) edgeDp else spaceDp)
        // Only the last item adds a trailing offset, so gaps are never doubled; a single item is
        // both first and last and gets edgeDp on both sides.
        val after = if (position == last) view.dpToPx(edgeDp) else 0
        // Any layout manager that is not a horizontal LinearLayoutManager, or no layout manager,
        // is treated as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }
}
