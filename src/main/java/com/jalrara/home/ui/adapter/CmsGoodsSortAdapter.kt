/*
 * Drives a one-item sort bar with default, new-arrival and price tabs, which appears and
 * disappears through setShowHeader. Tab clicks report a CsmGoodsSortStatus to OnSortClickListener,
 * while the bold tab and the price arrow are drawn from sortStatus, which only setSortStatus
 * changes. The binding last created or bound is kept in boundBinding, so setSortStatus can restyle
 * the bar on screen without a rebind. In a staggered grid the bar spans every column, and it gets
 * a 10dp top margin when it is the first adapter item.
 */
package com.jalrara.home.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ItemGoodsSortBinding
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.home.R
import com.jalrara.home.bean.CsmGoodsSortStatus
import com.jalrara.baselibs.utils.dpToPx

class CmsGoodsSortAdapter(private val clickListener: OnSortClickListener) :
    RecyclerView.Adapter<BindingViewHolder<ItemGoodsSortBinding>>() {
    /**
     * Decides which tab is bold and which price icon is shown; click handlers read it but never
     * assign it.
     */
    private var sortStatus: CsmGoodsSortStatus = CsmGoodsSortStatus.Default

    /**
     * Null until the first view holder is created; until then setSortStatus only stores the new
     * value.
     */
    private var boundBinding: ItemGoodsSortBinding? = null

    private var showHeader = false

    override fun onBindViewHolder(holder: BindingViewHolder<ItemGoodsSortBinding>, position: Int) {
        val binding = holder.binding
        boundBinding = binding
        updateTabStyles(binding)


        bindClickListeners(binding)

        // absoluteAdapterPosition counts from the start of the whole adapter chain, so the margin
        // applies only when the bar comes first overall.
        val topMargin = if (holder.absoluteAdapterPosition == 0) {
            binding.root.dpToPx(10F)
        } else {
            0
        }
        binding.root.setTopMargin(topMargin)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemGoodsSortBinding> {
        val holder =
            BindingViewHolder(
                ItemGoodsSortBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        val lp = holder.itemView.layoutParams
        // Full span stretches the bar across all staggered grid columns; other layout managers
        // keep their own params.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.setFullSpan(true)
        }
        boundBinding = holder.binding
        return holder
    }

    // The sort bar is a single header item, present only while showHeader is set
    override fun getItemCount(): Int {
        return if (showHeader) 1 else 0
    }

    fun setSortStatus(value: CsmGoodsSortStatus) {
        // Restyling is skipped when the status is unchanged, so repeated calls with the same value
        // cost nothing.
        if (this.sortStatus != value) {
            this.sortStatus = value
            boundBinding?.let { updateTabStyles(it) }
        }
    }

    fun setShowHeader(value: Boolean) {
        if (this.showHeader != value) {
            this.showHeader = value
            // The count changes between 0 and 1, so the insert or remove is always reported at
            // position 0.
            if (value) {
                notifyItemInserted(0)
            } else {
                notifyItemRemoved(0)
            }

        }
    }

    private fun bindClickListeners(binding: ItemGoodsSortBinding) {
        binding.priceSort.setOnClickListener {
            onPriceClick(binding, it)
        }

        binding.defaultTab.setOnClickListener {
            onDefaultClick(binding, it)
        }

        binding.newArrive.setOnClickListener {
            onNewClick(binding, it)
        }
    }

    private fun onPriceClick(binding: ItemGoodsSortBinding, view: View) {
        // Price toggles: from PriceUp the request is PriceDown, and from Default, New or PriceDown
        // it is PriceUp.
        val newState = if (sortStatus == CsmGoodsSortStatus.PriceUp) {
            CsmGoodsSortStatus.PriceDown
        } else {
            CsmGoodsSortStatus.PriceUp
        }
        clickListener.onSortClick(newState)
        updateTabStyles(binding)
    }

    private fun onDefaultClick(binding: ItemGoodsSortBinding, view: View) {
        updateTabStyles(binding)
        clickListener.onSortClick(CsmGoodsSortStatus.Default)
    }

    private fun onNewClick(binding: ItemGoodsSortBinding, view: View) {
        updateTabStyles(binding)
        clickListener.onSortClick(CsmGoodsSortStatus.New)
    }

    private fun updateSortIcon(binding: ItemGoodsSortBinding) {
        // The icon is drawn at the end side of the price label; Default and New both get the
        // neutral icon.
        val iconRes = when (sortStatus) {
            CsmGoodsSortStatus.PriceUp -> R.drawable.icon_sort_up
            CsmGoodsSortStatus.PriceDown -> R.drawable.icon_sort_desc
            else -> R.drawable.icon_sort_default
        }
        binding.priceSort.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            iconRes,
            0
        )
    }


    private fun updateTabStyles(binding: ItemGoodsSortBinding) {
        // All three tabs are reset to normal first, so only the tab matched below ends up bold.
        binding.priceSort.setTypeface(null, Typeface.NORMAL)
        binding.defaultTab.setTypeface(null, Typeface.NORMAL)
        binding.newArrive.setTypeface(null, Typeface.NORMAL)

        when (sortStatus) {
            CsmGoodsSortStatus.Default -> {
                binding.defaultTab.setTypeface(null, Typeface.BOLD)
            }

            CsmGoodsSortStatus.New -> {
                binding.newArrive.setTypeface(null, Typeface.BOLD)
            }

            CsmGoodsSortStatus.PriceDown -> {
                binding.priceSort.setTypeface(null, Typeface.BOLD)
            }

            CsmGoodsSortStatus.PriceUp -> {
                binding.priceSort.setTypeface(null, Typeface.BOLD)
            }

        }

        updateSortIcon(binding)
    }

    private fun View.setTopMargin(topMargin: Int) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        // Reassigning layoutParams requests a new layout, so an unchanged margin returns early;
        // the cast requires margin-capable params.
        if (layoutParams.topMargin == topMargin) {
            return
        }
        layoutParams.topMargin = topMargin
        this.layoutParams = layoutParams
    }

    interface OnSortClickListener {
        fun onSortClick(status: CsmGoodsSortStatus)
    }
}
