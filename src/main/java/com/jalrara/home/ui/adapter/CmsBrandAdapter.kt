/*
 * Binds each brand record to a card with a logo, name, countdown, a horizontal goods list and a
 * sale-tag list. onCreateViewHolder builds each card's nested adapters once and keeps the goods
 * adapter in rvGoods.tag. Both nested list types draw from RecycledViewPools shared by every card.
 * onBindViewHolder reads the tag back and submits the record's lists. A ScrollPositionRecorder
 * stores each card's goods scroll state in goodsPositions and goodsOffsets, keyed by outer adapter
 * position, and binding restores it when the card is shown again.
 */
package com.jalrara.home.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import base.BaseBrandAdapter
import app.binding.BrandSaleShopBinding
import app.brand.adapter.BrandProductAdapter
import app.brand.adapter.SaleTagAdapter
import app.brand.adapter.TextItemAdapter
import com.bumptech.glide.RequestManager
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.home.bean.CmsPageBrandResp
import com.jalrara.baselibs.utils.DensityUtils
import com.jalrara.baselibs.utils.dp2px
import com.jalrara.baselibs.utils.round

/**
 * @desc: CMS品牌列表Adapter
 */
class CmsBrandAdapter(
    private val activity: FragmentActivity,
    private val requestManager: RequestManager,
) : BaseBrandAdapter<CmsPageBrandResp.Record, BindingViewHolder<BrandSaleShopBinding>>(
    AsyncDifferConfig.Builder(RecordItemDiffCallback()).build()
) {
    //轮播商品子布局列表的缓存池
    private val goodsRecycledViewPool = RecyclerView.RecycledViewPool()

    //标签列表的缓存池
    private val labelsRecycledViewPool = RecyclerView.RecycledViewPool()

    //顶部是否需要间隔外边距 默认false
    var topMarginEnabled = false

    /**
     * First visible goods index per card, written when that card's goods list settles to idle; a
     * key exists only for cards scrolled since creation.
     */
    private val goodsPositions = SparseIntArray()

    /**
     * Left edge in pixels of that first visible goods view, under the same keys; a view partly
     * scrolled off to the left stores a negative value, later passed back as the scroll offset.
     */
    private val goodsOffsets = SparseIntArray()

    /**
     * Nested adapters, decoration and scroll listener are built once per holder; binding only
     * swaps data.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<BrandSaleShopBinding> {
        val binding = BrandSaleShopBinding.inflate(LayoutInflater.from(context), parent, false)
        //文本项adapter
        val noGoodsAdapter = TextItemAdapter()
        //添加一个品牌商品列表的adapter
        val goodsAdapter = BrandProductAdapter(activity, requestManager)
        // Passes goodsAdapter with the inner position, since that position indexes products, not
        // brands.
        goodsAdapter.setOnItemClickListener { _, view, position ->
            onGoodsItemClickListener?.onGoodsItemClick(goodsAdapter, view, position)
        }
        //最终包装为ConcatAdapter
        binding.rvGoods.adapter = ConcatAdapter(goodsAdapter, noGoodsAdapter)
        // onBindViewHolder casts this tag back to BrandProductAdapter, so it must be set before
        // any bind.
        binding.rvGoods.tag = goodsAdapter//保存起来

        //商品列表的装饰
        binding.rvGoods.addItemDecoration(EdgeSpacingDecoration(goodsAdapter=goodsAdapter))

        // Shared across cards, so goods views recycled by one card's list can be reused by
        // another's.
        binding.rvGoods.setRecycledViewPool(goodsRecycledViewPool)

        //标签列表
        val saleTagAdapter = SaleTagAdapter()
        binding.rvLabels.adapter = saleTagAdapter
        binding.rvLabels.setRecycledViewPool(labelsRecycledViewPool)

        val viewHolder = BindingViewHolder(binding)
        // The card spans all columns only under StaggeredGridLayoutManager; other layout params
        // are left untouched.
        with(viewHolder.itemView) {
            //设置StaggeredGridLayout满屏显示
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }
        }

        // 品牌点击响应
        noGoodsAdapter.setOnItemClickListener { _, _, _ ->
            onGoodsItemClickListener?.onBrandClick(viewHolder.bindingAdapterPosition)
        }

        // Each recorder holds its own holder, so it writes under whatever position that holder
        // shows when scrolling stops.
        binding.rvGoods.addOnScrollListener(ScrollPositionRecorder(viewHolder, this))

        return viewHolder
    }

    /**
     * 记录商品列表滚动的位置。
     */
    private class ScrollPositionRecorder(
        private val holder: BindingViewHolder<BrandSaleShopBinding>,
        private val adapter: CmsBrandAdapter,
    ) : RecyclerView.OnScrollListener() {
        /**
         * Records once per settle, not on every scroll frame; the LinearLayoutManager cast
         * requires rvGoods to use one.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val brandPosition = holder.bindingAdapterPosition
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                adapter.goodsPositions.put(
                    brandPosition,
                    firstVisiblePosition
                )
                // If no visible child matches, only the position is updated and the card's older
                // offset stays.
                val child =
                    recyclerView.children.firstOrNull { recyclerView.getChildAdapterPosition(it) == firstVisiblePosition }
                child?.let {
                    adapter.goodsOffsets.put(brandPosition, it.left)
                }
            }
        }
    }

    /**
     * Items match by id and count as unchanged only when == holds, so a same-id record with new
     * products rebinds in place.
     */
    private class RecordItemDiffCallback : DiffUtil.ItemCallback<CmsPageBrandResp.Record>() {

        override fun areContentsTheSame(
            oldItem: CmsPageBrandResp.Record,
            newItem: CmsPageBrandResp.Record
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: CmsPageBrandResp.Record,
            newItem: CmsPageBrandResp.Record
        ): Boolean = oldItem.id == newItem.id

    }

    private class EdgeSpacingDecoration(private val goodsAdapter: BrandProductAdapter) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Positions span the whole ConcatAdapter, goods first, so the TextItemAdapter row gets
            // no margin. With one product, position 0 takes the first branch only: left margin, no
            // right. With no products lastIndex is -1 and matches nothing.
            when (position) {
                // 仅对第一个和最后一个Item设置外间距
                0 -> {
                    outRect.left = DensityUtils.dpToPx(view, 5f)
                }
                goodsAdapter.items.lastIndex -> {
                    outRect.right = DensityUtils.dpToPx(view, 5f)
                }
                // 中间项不做修改
            }
        }
    }

    /**
     * 品牌及商品点击回调
     */
    var onGoodsItemClickListener: OnGoodsItemClickListener? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder<BrandSaleShopBinding>,
        position: Int,
        item: CmsPageBrandResp.Record?
    ) {
        //下面绑定数据
        with(holder.binding) {
            // The first card gets no top margin unless topMarginEnabled; every other card gets
            // 10dp rounded to whole pixels.
            with(holder.itemView) {
                //最外层View顶部间隔边距
                holder.binding.root.setItemTopMargin(
                    if (!topMarginEnabled && position == 0) 0
                    else context.dp2px(10f).round()
                )
            }
            //品牌LOGO
            requestManager.load(item!!.brandUrl).into(ivBrandLogo)
            // 品牌名称
            tvShopName.text = item.brand ?: ""
            //轮播商品列表
            val goodsAdapter = rvGoods.tag as BrandProductAdapter
            // Submitting to the holder's existing adapter replaces the products of whichever
            // record it showed before.
            goodsAdapter.submitList(item.productList)
            val layoutManager = rvGoods.layoutManager as LinearLayoutManager
            // indexOfKey tells a stored position 0 from a missing key, since get returns 0 for
            // both; unscrolled cards reset to the start so a recycled holder drops the previous
            // card's scroll.
            if (goodsPositions.indexOfKey(position) >= 0) {
                layoutManager.scrollToPositionWithOffset(
                    goodsPositions[position],
                    goodsOffsets[position],
                )
            } else {
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
            //角标
            val saleTagAdapter = rvLabels.adapter as SaleTagAdapter
            saleTagAdapter.submitList(item.promoTypeList)
            // 设置约束关系
            tvShopName.layoutParams = (tvShopName.layoutParams as ConstraintLayout.LayoutParams).apply {
                // With no tags the name starts at the logo's end; otherwise -1 clears that
                // constraint.
                startToEnd = if (saleTagAdapter.items.isEmpty()) ivBrandLogo.id else -1
            }
            //倒计时
            tvActivityEndTime.setCountEndDate(item.endDate)
        }
    }

    /**
     * 品牌及商品点击回调
     */
    interface OnGoodsItemClickListener {
        // 品牌点击响应
        fun onBrandClick(position: Int)

        // 商品点击响应
        fun onGoodsItemClick(
            goodsAdapter: BrandProductAdapter,
            view: View,
            position: Int
        )
    }

    /**
     * 设置当前ItemView顶部间隔
     */
    fun View.setItemTopMargin(topMargin: Int) {
        // Returning on an equal margin avoids reassigning layoutParams, which requests a new
        // layout on every bind.
        if ((layoutParams as ViewGroup.MarginLayoutParams).topMargin == topMargin) return
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = topMargin
        }
    }
}
