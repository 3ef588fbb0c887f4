/*
 * Binds flash-sale products into rounded cards showing a picture, a price with a "¥ " symbol and
 * gold-coin text. A null item is tolerated, and the picture, price and coin fields then receive
 * null.
 */
package com.jalrara.shop.ui.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.shop.bean.SekillListResp
import app.shop.databinding.ItemShopSecKillBinding
import com.jalrara.baselibs.utils.dpOf

/**
 * Constructed with no initial list.
 */
class SeckillAdapter(private val requestManager: RequestManager) :
    BaseQuickAdapter<SekillListResp.Product, BindingViewHolder<ItemShopSecKillBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemShopSecKillBinding>,
        position: Int,
        item: SekillListResp.Product?
    ) {
        val binding = holder.binding
        // Loading into the same view replaces any earlier request for it, so recycled cards do not
        // keep a previous product's picture.
        requestManager.load(item?.pic).into(binding.icon)
        binding.priceView.apply {
            symbols = "¥ "
            // Example: 7/6 is about 1.167.
            sizeRatio = 7f / 6f
            // The fractional part copies the same ratio.
            fractionalSizeRatio = sizeRatio
            price = item?.price
        }
        binding.coinText.text = item?.goldCoin
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemShopSecKillBinding> {
        return BindingViewHolder(ItemShopSecKillBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            // The outline radius comes from parent.dpOf(8f). It is applied once per inflated
            // holder, not on each bind.
            root.setRoundedOutline(parent.dpOf(8f))
        })
    }
}
