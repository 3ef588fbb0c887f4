/*
 * Binds each gold coin zone product to a card showing its image, name, tags, price, coin price and
 * struck-through original price. It also sets margins by position for a two-column grid. Each
 * card's rounded outline is set once, when its holder is created, while everything else is set
 * again on every bind.
 */
package com.jalrara.shop.ui.goods

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.shop.databinding.ItemShopGoodsBinding
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.shop.bean.ShopgoldCoinZoneProductResp
import com.jalrara.baselibs.utils.DensityUtils

/**
 * @Description 商品适配器
 */
class ProductAdapter(
    private val activity: Activity,
    private val requestManager: RequestManager
) : BaseQuickAdapter<ShopgoldCoinZoneProductResp.Record, BindingViewHolder<ItemShopGoodsBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemShopGoodsBinding>,
        position: Int,
        item: ShopgoldCoinZoneProductResp.Record?
    ) {
        holder.binding.apply {
            // The item must not be null, or the !! throws.
            requestManager
                .load(item!!.productPic)
                .into(cover)
            desc.text = item.productName
            tvTags.text = item.buyingPointTags
            // The tag view is hidden when there are no tags, so an empty row leaves no gap.
            tvTags.isVisible = !item.buyingPointTags.isNullOrEmpty()

            price.setPrice(item.amountPrice)
            deductedPrice.setPriceWithoutSpan(item.coinPrice ?: "")

            tvOriginalPrice.text = "¥${item.oriPrice}"
            // ORing in the flag is harmless when a recycled view already has it set.
            tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The text is always set, but the view is hidden when the original price is null or
            // empty.
            tvOriginalPrice.isVisible = !item.oriPrice.isNullOrEmpty()

            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams

            // Two-column grid: the outer side gets the wider margin
            if (position % 2 == 0) {
                layoutParams.marginStart = DensityUtils.dpToPx(root, 8f)
                layoutParams.marginEnd = DensityUtils.dpToPx(root, 4f)
            } else {
                layoutParams.marginEnd = DensityUtils.dpToPx(root, 8f)
                layoutParams.marginStart = DensityUtils.dpToPx(root, 4f)
            }
            layoutParams.topMargin = DensityUtils.dpToPx(root, 8f)

            // The params are assigned back so the changed margins trigger a new layout.
            root.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemShopGoodsBinding> {
        val binding = ItemShopGoodsBinding.inflate(LayoutInflater.from(context), parent, false)

        return BindingViewHolder(binding).apply {
            // The 8dp corner radius is set once per holder, since it does not depend on the item.
            binding.root.setRoundedOutline(DensityUtils.dpToPx(binding.root, 8f).toFloat())
        }
    }

}
