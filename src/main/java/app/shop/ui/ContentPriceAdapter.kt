/*
 * Binds ContentItem rows into a list that shows each item's image and, when one is present, its
 * price after a yen sign. onCreateViewHolder inflates a ContentPriceBinding row without attaching
 * it to the parent. onBindViewHolder then fills that row, loading the image through the Glide
 * RequestManager passed in.
 */
package app.shop.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.perfer.model.ContentItem
import app.myshop.binding.ContentPriceBinding
import com.jalrara.baselibs.utils.ViewVisibilityUtils

class ContentPriceAdapter(
    val requestManager: RequestManager
) : BaseQuickAdapter<ContentItem, BindingViewHolder<ContentPriceBinding>>(emptyList()) {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ContentPriceBinding>,
        position: Int,
        item: ContentItem?
    ) {
        val binding = holder.binding
        // The item must be non-null, since the !! throws otherwise; a new Glide load into a
        // recycled ImageView replaces the earlier one.
        requestManager.load(item!!.imageUrl).into(binding.image)
        // isEmpty is true for both null and "", so either hides the price.
        if (TextUtils.isEmpty(item.price)) {
            ViewVisibilityUtils.hide(binding.price)
        } else {
            // Shown explicitly because a recycled row may still have the price hidden from an
            // earlier item; for example, price "12.5" displays "¥12.5".
            ViewVisibilityUtils.show(binding.price)
            binding.price.setText("¥" + item.price)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ContentPriceBinding> {
        return BindingViewHolder<ContentPriceBinding>(
            ContentPriceBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
