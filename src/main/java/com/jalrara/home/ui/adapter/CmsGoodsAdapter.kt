/*
 * Shows a mixed list of page records, choosing for each record one of four row kinds: a
 * multi-image banner, a single image, a product card or a wide product row. A selector lambda
 * registered in init reads each record and the current spanCount to pick the kind. The diff
 * callback decides which records count as the same item. Banner and image rows keep their last
 * bound record in the view tag so an equal record is not rebound, and both send clicks on an image
 * to the one listener set through setOnBannerClickListener.
 */
package com.jalrara.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemCmsGoodsHorizontalBinding
import app.binding.ItemSelectedGoodsBannerBinding
import app.binding.ItemSelectedGoodsBinding
import app.binding.ItemSelectedGoodsImageBinding
import app.brand.adapter.GoodsItemBinder
import app.brand.adapter.GoodsItemDelegate
import com.bumptech.glide.RequestManager
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.widget.BaseMultiItemDiffAdapter
import com.jalrara.baselibs.widget.BaseMultiItemDiffAdapter.OnMultiItemAdapterListener
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.baselibs.widget.WoodyBanner
import com.jalrara.home.bean.CmsPageProductResp
import com.jalrara.baselibs.utils.dp
import image.ImageUrlUtils

class CmsGoodsAdapter(
    private val fragment: Fragment, private val requestManager: RequestManager, spanCount: Int
) : BaseMultiItemDiffAdapter<CmsPageProductResp.Record>(
    AsyncDifferConfig.Builder(RecordItemDiffCallback()).build()
) {
    /**
     * Shared by the banner and image rows; while it is null, clicks on images do nothing.
     */
    private var bannerClickListener: OnBannerClickListener? = null
    /**
     * Read by the selector lambda each time it runs, so a new value only affects later calls.
     */
    var spanCount = spanCount

    init {
        addItemDelegate(TYPE_BANNER, BannerItemDelegate()).addItemDelegate(
            TYPE_IMAGE, ImageItemDelegate()
        ).addItemDelegate(TYPE_PRODUCT, ProductCardAdapterDelegate(requestManager))
            .addItemDelegate(TYPE_PRODUCT_WIDE, ProductWideAdapterDelegate(requestManager))
            .setSpanSize { position, data ->
                if (data[position].productCard != null) {
                    if (this.spanCount == 2) {
                        TYPE_PRODUCT
                    } else {
                        TYPE_PRODUCT_WIDE
                    }
                } else {
                    if ((data[position].imgCard?.imgs ?: emptyList()).size > 1) {
                        TYPE_BANNER
                    } else {
                        TYPE_IMAGE
                    }
                }
            }
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener?) {
        bannerClickListener = listener
    }

    /**
     * The cast throws unless the view sits in a ConstraintLayout. When the ratio is unchanged, the
     * layout params are not reassigned, so a rebind with the same ratio does not request a new
     * layout.
     */
    private fun View.setDimensionRatio(ratio: String) {
        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
        if (layoutParams.dimensionRatio == ratio) return
        layoutParams.dimensionRatio = ratio
        this.layoutParams = layoutParams
    }

    inner class BannerItemDelegate :
        OnMultiItemAdapterListener<CmsPageProductResp.Record, BindingViewHolder<ItemSelectedGoodsBannerBinding>> {

        override fun createViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BindingViewHolder<ItemSelectedGoodsBannerBinding> {
            val binding = ItemSelectedGoodsBannerBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            binding.root.setRoundedOutline(context.dp(10f))
            binding.banner.bindFragment(fragment, ImageView.ScaleType.FIT_XY)
            // Set once per holder, so the highlighted dot follows the page for whatever data is
            // bound later.
            binding.banner.doAfterPageChange(object : WoodyBanner.OnPageChangeListener {
                override fun onPageChanged(data: WoodyBanner.Data, position: Int) {
                    binding.dotView.highlightPos = position
                }
            })
            return BindingViewHolder(binding)
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemSelectedGoodsBannerBinding>,
            position: Int,
            item: CmsPageProductResp.Record?
        ) {
            val binding = holder.binding
            // The tag holds the last bound record, compared with equals. An equal record skips the
            // whole rebind, and so does a null record on a fresh view, because its tag starts as
            // null.
            if (binding.banner.tag != item) {
                // Image entries with a null URL stay in the list as empty strings, so positions
                // still match the imgs list that the click handler looks up.
                val imgs = item?.imgCard?.imgs?.map { it.imgUrl ?: "" } ?: emptyList()
                binding.dotView.dotCount = imgs.size
                // Dots are shown only for two or more pages. For example, three images give three
                // visible dots.
                binding.dotView.isVisible = imgs.size > 1
                val ratio =
                    ImageUrlUtils.getRatio(item?.imgCard?.imgs?.firstOrNull()?.imgUrl) ?: "700:1048"
                binding.banner.setDimensionRatio(ratio)
                binding.banner.setNewData(imgs.map { WoodyBanner.Data(it, "", null) })
                binding.banner.setOnBannerItemClick(object : WoodyBanner.OnBannerItemClickListener {
                    override fun onItemClick(data: WoodyBanner.Data, position: Int) {
                        // getOrNull makes a click at a position with no matching image do nothing.
                        item?.imgCard?.imgs?.getOrNull(position)?.let {
                            bannerClickListener?.onBannerClick(it)
                        }
                    }
                })
                // Set last, after the data, ratio and click handler are all in place.
                binding.banner.tag = item
            }
        }
    }

    inner class ImageItemDelegate :
        OnMultiItemAdapterListener<CmsPageProductResp.Record, BindingViewHolder<ItemSelectedGoodsImageBinding>> {

        override fun createViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BindingViewHolder<ItemSelectedGoodsImageBinding> {
            val binding = ItemSelectedGoodsImageBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            binding.root.setRoundedOutline(context.dp(10f))
            return BindingViewHolder(binding)
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemSelectedGoodsImageBinding>,
            position: Int,
            item: CmsPageProductResp.Record?
        ) {
            val binding = holder.binding
            // Same tag check as the banner row: a record equal to the one already shown is not
            // bound again.
            if (binding.image.tag == item) return
            // A null record leaves the view as it was: no load, no listener and no tag set. A
            // record with no images clears the picture and the click handler.
            val imgCard = item ?: return
            val img = imgCard.imgCard?.imgs?.firstOrNull()
            if (img == null) {
                requestManager.clear(binding.image)
                binding.image.setOnClickListener(null)
                binding.image.tag = item
                return
            }
            // The ratio is applied before loading so the view has its shape before the picture
            // arrives.
            binding.image.setDimensionRatio(ImageUrlUtils.getRatio(img.imgUrl) ?: "700:1048")
            // A null URL is passed to Glide as an empty string.
            requestManager.load(img.imgUrl ?: "").into(binding.image)
            binding.image.setOnClickListener {
                // Captures this record's first image, so the click reports the image that is
                // shown.
                bannerClickListener?.onBannerClick(img)
            }
            binding.image.tag = item
        }
    }

    /**
     * Hands creation and binding to GoodsItemBinder, passing only the record's productCard, which
     * may be null.
     */
    class ProductCardAdapterDelegate(requestManager: RequestManager) :
        OnMultiItemAdapterListener<CmsPageProductResp.Record, BindingViewHolder<ItemSelectedGoodsBinding>> {

        private val binder = GoodsItemBinder(requestManager)

        override fun createViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BindingViewHolder<ItemSelectedGoodsBinding> {
            return binder.createViewHolder(context, parent, viewType)
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemSelectedGoodsBinding>,
            position: Int,
            item: CmsPageProductResp.Record?
        ) {
            binder.bindItem(holder, position, item?.productCard)
        }

    }

    /**
     * Same pattern as ProductCardAdapterDelegate, using GoodsItemDelegate and the wide row layout.
     */
    class ProductWideAdapterDelegate(requestManager: RequestManager) :
        OnMultiItemAdapterListener<CmsPageProductResp.Record, BindingViewHolder<ItemCmsGoodsHorizontalBinding>> {

        private val delegate = GoodsItemDelegate(requestManager)

        override fun createViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BindingViewHolder<ItemCmsGoodsHorizontalBinding> {
            return delegate.createViewHolder(context, parent, viewType)
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemCmsGoodsHorizontalBinding>,
            position: Int,
            item: CmsPageProductResp.Record?
        ) {
            delegate.bindItem(holder, position, item?.productCard)
        }
    }

    private class RecordItemDiffCallback : DiffUtil.ItemCallback<CmsPageProductResp.Record>() {
        override fun areItemsTheSame(
            oldItem: CmsPageProductResp.Record, newItem: CmsPageProductResp.Record
        ): Boolean {
            // When both records have an imgCard, that branch wins even if they also have product
            // cards. An image record compared with a product record, or two records with neither
            // card, is never the same item.
            if (oldItem.imgCard != null && newItem.imgCard != null) {
                return oldItem.imgCard == newItem.imgCard
            } else if (oldItem.productCard != null && newItem.productCard != null) {
                // Products match on prodId alone, so a product whose price or other fields change
                // is treated as the same item with changed contents.
                return oldItem.productCard?.prodId == newItem.productCard?.prodId
            }
            return false
        }

        override fun areContentsTheSame(
            oldItem: CmsPageProductResp.Record, newItem: CmsPageProductResp.Record
        ): Boolean {
            // For image records, identity and contents use the same comparison. A changed imgCard
            // therefore counts as a different item, not an update of the old one.
            if (oldItem.imgCard != null && newItem.imgCard != null) {
                return oldItem.imgCard == newItem.imgCard
            } else if (oldItem.productCard != null && newItem.productCard != null) {
                return oldItem.productCard == newItem.productCard
            }
            return false
        }
    }

    companion object {
        /**
         * Each constant is the key of one delegate registered in init and is returned by the
         * selector lambda.
         */
        private const val TYPE_BANNER = 1
        private const val TYPE_IMAGE = 2
        private const val TYPE_PRODUCT = 3
        private const val TYPE_PRODUCT_WIDE = 4
    }

    /**
     * Receives the image that was tapped, from either a banner page or a single image row.
     */
    interface OnBannerClickListener {
        fun onBannerClick(img: CmsPageProductResp.Img)
    }
}
