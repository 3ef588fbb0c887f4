/*
 * Shows a row of brand tabs built from Component.ChildItem names and keeps one of them checked. A
 * click moves checkedIndex, tells OnCheckedIndexChangeListener and redraws only the old and new
 * tabs. submitList resets the check to the first tab. setCheckedIndex changes the check without
 * calling the listener and redraws every tab.
 */
package com.jalrara.home.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ItemSelectedGoodsTabBinding
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.home.bean.Component

class HomeGoodsBrandTabAdapter(private val activity: Activity) :
    BaseQuickAdapter<Component.ChildItem, BindingViewHolder<ItemSelectedGoodsTabBinding>>() {
    /**
     * -1 means no tab is checked; this holds after an empty or null list.
     */
    private var checkedIndex = -1
    var onCheckedIndexChangeListener: OnCheckedIndexChangeListener? = null

    interface OnCheckedIndexChangeListener {
        fun onCheckedIndexChanged(adapter: HomeGoodsBrandTabAdapter, index: Int)
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            if (checkedIndex != position) {
                val oldIndex = checkedIndex
                checkedIndex = position

                onCheckedIndexChangeListener?.onCheckedIndexChanged(this, position)

                // oldIndex is -1 when no tab was checked before, so there is no earlier tab to
                // redraw.
                if (oldIndex > -1) {
                    notifyItemChanged(oldIndex)
                }
                notifyItemChanged(position)
            }
        }
    }

    override fun submitList(list: List<Component.ChildItem>?) {
        // A new non-empty list starts with tab 0 checked; for example, three items give 0 and an
        // empty list gives -1.
        checkedIndex = if ((list?.size ?: 0) > 0) {
            0
        } else {
            -1
        }
        super.submitList(list)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemSelectedGoodsTabBinding> {
        return BindingViewHolder(
            ItemSelectedGoodsTabBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemSelectedGoodsTabBinding>,
        position: Int,
        item: Component.ChildItem?
    ) {
        holder.binding.text.text = item!!.name
        // The selected state lets the tab's state-based styling mark the checked tab.
        holder.binding.text.setSelected(checkedIndex == position)
    }

    fun setCheckedIndex(index: Int) {
        if (this.checkedIndex != index) {
            this.checkedIndex = index
            notifyDataSetChanged()
        }
    }
}
