/*
 * Shows sale tags as small icons. submitList keeps only the three tag strings that have a
 * drawable, and each row is an image view built in code, 18dp tall with a 4dp right margin.
 */
package app.brand.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.home.R
import com.jalrara.baselibs.utils.DensityUtils
import com.jalrara.baselibs.utils.MathUtils
import com.jalrara.baselibs.widget.BannerViewHolder

class SaleTagAdapter : BaseQuickAdapter<String, BannerViewHolder>() {
    override fun submitList(list: List<String>?) {
        // 只保留有图标的标签
        val filteredList = list?.filter {
            it == "秒杀" || it == "特卖价" || it == "一口价"
        }
        super.submitList(filteredList)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            MathUtils.round(DensityUtils.dpToPx(context, 18f))
        )
        params.rightMargin = MathUtils.round(DensityUtils.dpToPx(context, 4f))

        val view = AppCompatImageView(context)
        view.layoutParams = params
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int, item: String?) {
        // The cast holds because onCreateViewHolder here only creates AppCompatImageView items.
        val view = holder.itemView as AppCompatImageView
        // Any other value clears the drawable, so a reused view does not keep an earlier icon.
        when(item) {
            "秒杀" -> view.setImageResource(R.drawable.ic_brand_sale_flash_sale)
            "特卖价" -> view.setImageResource(R.drawable.ic_brand_sale_special_sale)
            "一口价" -> view.setImageResource(R.drawable.ic_brand_sale_one_price)
            else -> view.setImageDrawable(null)
        }
    }
}
