/*
 * Subclasses implement one callback, onBindItem, which receives the holder and the adapter's
 * single item; that item may be null, as it is by default.
 */
package adapterbase

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter

/**
 * An adapter of exactly one row, bound by [onBindItem].
 */
abstract class SingleItemAdapter<T : Any, VH : RecyclerView.ViewHolder>(item: T? = null) :
    BaseSingleItemAdapter<T, VH>(item) {

    abstract fun onBindItem(holder: VH, item: T?)

    override fun onBindViewHolder(holder: VH, item: T?) = onBindItem(holder, item)
}
