/*
 * Renders shop menu entries as icon-and-label cells. Each holder inflates ItemShopMenuBinding
 * without attaching it to the parent. Binding loads the icon through the injected Glide
 * RequestManager and sets the name text.
 */
package com.jalrara.shop.ui.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.shop.bean.ShopConfig
import app.shop.databinding.ItemShopMenuBinding

class MenuAdapter(private val requestManager: RequestManager) : BaseQuickAdapter<ShopConfig.Menu, BindingViewHolder<ItemShopMenuBinding>>(emptyList()) {
    override fun onBindViewHolder(holder: BindingViewHolder<ItemShopMenuBinding>, position: Int, item: ShopConfig.Menu?) {
        val binding = holder.binding
        // Throws on a null item, so every position must hold a menu.
        val itemData = item!!
        // Glide cancels any pending load on a recycled icon view before starting this one.
        requestManager.load(itemData.icon).into(binding.icon)
        binding.text.text = itemData.name
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<ItemShopMenuBinding> {
        return BindingViewHolder(ItemShopMenuBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
