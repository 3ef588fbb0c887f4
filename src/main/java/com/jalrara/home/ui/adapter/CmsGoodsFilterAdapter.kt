/*
 * Provides a list section of zero or one row holding a horizontal strip of brand tabs, shown only
 * while expanded. The row is built in onCreateViewHolder, which connects the strip to its adapter
 * and sends tab selections to subTabListener. setExpanded adds or removes the row with insert and
 * remove notifications, and setTabs stores the tabs that the strip receives when the row is next
 * created.
 */
package com.jalrara.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.CmsGoodsFilterBinding
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.home.bean.Component
import decoration.SpaceItemDecoration

class CmsGoodsFilterAdapter(
    activity: FragmentActivity,
    private val subTabListener: OnSubTabChangeListener
) : RecyclerView.Adapter<BindingViewHolder<CmsGoodsFilterBinding>>() {

    private val brandTabAdapter = HomeGoodsBrandTabAdapter(activity)
    private var binding: CmsGoodsFilterBinding? = null
    /**
     * Controls the item count: true gives one row, false gives none.
     */
    private var expanded: Boolean = false
    private var tabs: List<Component.ChildItem>? = null


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<CmsGoodsFilterBinding> {
        val binding = CmsGoodsFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        this.binding = binding
        binding.tabList.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        binding.tabList.adapter = brandTabAdapter
        binding.tabList.addItemDecoration(
            SpaceItemDecoration(0f, 7f)
        )

        // The tabs stored at this moment are the ones shown; setTabs called after creation does
        // not reach the strip.
        brandTabAdapter.submitList(tabs)
        brandTabAdapter.onCheckedIndexChangeListener = object : HomeGoodsBrandTabAdapter.OnCheckedIndexChangeListener {
            override fun onCheckedIndexChanged(adapter: HomeGoodsBrandTabAdapter, index: Int) {
                // Looks up the tab at the checked index and passes it to subTabListener, which
                // takes it as nullable.
                val tab = adapter.getItem(index)
                subTabListener.onSubTabSelected(tab)
            }
        }

        return BindingViewHolder(binding).apply {
            // This cast requires the RecyclerView to use a StaggeredGridLayoutManager; isFullSpan
            // stretches the row across all columns.
            itemView.updateLayoutParams<StaggeredGridLayoutManager.LayoutParams> {
                this.isFullSpan = true
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<CmsGoodsFilterBinding>, position: Int
    ) {

    }

    override fun getItemCount() = if (expanded) 1 else 0

    fun setExpanded(expand: Boolean) {
        // Notifies only on a real change, so repeated calls with the same value do not insert or
        // remove the row twice.
        if (expanded != expand) {
            expanded = expand
            if (expand) {
                notifyItemInserted(0)
            } else {
                notifyItemRemoved(0)
            }
        }
    }

    fun setTabs(tabs: List<Component.ChildItem>) {
        // Skips equal lists; otherwise it only stores them, with no notification.
        if (this.tabs == tabs) return
        this.tabs = tabs
    }

    fun selectBrandTab(pos: Int) {
        // The checked index is passed straight to the tab adapter.
        brandTabAdapter.setCheckedIndex(pos)
    }

    interface OnSubTabChangeListener {
        fun onSubTabSelected(childItem: Component.ChildItem?)
    }
}
