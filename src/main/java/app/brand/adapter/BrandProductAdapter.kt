/*
 * Binds product entries from a brand CMS response into BrandSaleGoodsBinding rows for a
 * BaseQuickAdapter list. onCreateViewHolder inflates each row once and applies its fixed styling:
 * a strikethrough on the original price and an 8dp outline on the cover. onBindViewHolder then
 * only loads the cover through the shared Glide RequestManager and fills in the two prices.
 */
package app.brand.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.home.bean.CmsPageBrandResp
import com.jalrara.baselibs.utils.DensityUtils
import app.binding.BrandSaleGoodsBinding

class BrandProductAdapter(activity: Activity, val glideRequests: RequestManager) :
    BaseQuickAdapter<CmsPageBrandResp.Product, BindingViewHolder<BrandSaleGoodsBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<BrandSaleGoodsBinding>,
        position: Int,
        item: CmsPageBrandResp.Product?
    ) {
        val binding = holder.binding
        glideRequests
            .load(item!!.pic)
            .centerCrop()
            .into(binding.ivGoodsCover)
        binding.tvOriginalPrice.text = "¥${item.oriPrice}"
        binding.tvPrice.setPrice(item.price)

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<BrandSaleGoodsBinding> {
        val binding = BrandSaleGoodsBinding.inflate(LayoutInflater.from(context), parent, false)
        // OR-ing keeps the existing paint flags and adds strikethrough once per inflated view, not
        // on every bind.
        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.ivGoodsCover.setRoundedOutline(DensityUtils.dp2px(context, 8f))
        return BindingViewHolder(binding)
    }
}
