/*
 * The function passed to setSpanSize chooses a row's view type. The delegate registered for that
 * type creates the holder, and the delegate for the position's type binds it, so one delegate owns
 * both steps for its type.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter

/**
 * A list diffed in the background whose rows come in several view types, each made and bound by
 * the delegate added for it; [setSpanSize] picks the view type of a position.
 */
open class BaseMultiItemDiffAdapter<T : Any>(config: AsyncDifferConfig<T>) :
    BaseDifferAdapter<T, RecyclerView.ViewHolder>(config) {

    interface OnMultiItemAdapterListener<T, VH : RecyclerView.ViewHolder> {
        fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH

        fun bindItem(holder: VH, position: Int, item: T?)
    }

    /**
     * One delegate per view type. Adding a delegate for a type that is already present replaces
     * it.
     */
    private val delegates = SparseArray<OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>>()
    /**
     * When this is null every position has view type 0, so a delegate for type 0 is then required.
     */
    private var viewTypeOf: ((position: Int, data: List<T>) -> Int)? = null

    @Suppress("UNCHECKED_CAST")
    fun <VH : RecyclerView.ViewHolder> addItemDelegate(viewType: Int, delegate: OnMultiItemAdapterListener<T, VH>) = apply {
        delegates.put(viewType, delegate as OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>)
    }

    fun setSpanSize(viewTypeOf: (position: Int, data: List<T>) -> Int) = apply { this.viewTypeOf = viewTypeOf }

    override fun getItemViewType(position: Int, list: List<T>): Int = viewTypeOf?.invoke(position, list) ?: 0

    /**
     * A view type with no delegate fails here with an IllegalStateException that names the type.
     * At bind time a missing delegate just binds nothing.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        checkNotNull(delegates[viewType]) { "No delegate for view type $viewType" }.createViewHolder(context, parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?) {
        // By position: in a ConcatAdapter the holder's itemViewType is the concat adapter's own type.
        delegates[getItemViewType(position)]?.bindItem(holder, position, item)
    }
}
