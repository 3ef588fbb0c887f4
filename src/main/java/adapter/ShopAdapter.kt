/*
 * Binds shop records into cards showing the logo, name, rating, address, optional distance, open
 * status, a row of payment-ratio chips and an optional nested list of group-buy products. Logos
 * load through the supplied Glide request manager and get 5dp rounded corners when the holder is
 * created. Each bind rebuilds the chip row and creates a fresh GrouponAdapter for the nested list,
 * so chips and products from a recycled holder's previous shop are replaced.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.lifecircle.model.EsWechatShop
import com.jalrara.lifecircle.model.HmShopGrouponProductVO
import com.jalrara.baselibs.utils.dpToPx
import lifecircle.binding.GrouponInfoItemBinding
import lifecircle.binding.LifeCircleItemBinding
import lifecircle.binding.PayRatioBinding
import com.jalrara.baselibs.utils.DensityUtils
import com.jalrara.baselibs.utils.hide
import com.jalrara.baselibs.utils.show

class ShopAdapter(val glide : RequestManager) :
        BaseQuickAdapter<EsWechatShop, BindingViewHolder<LifeCircleItemBinding>>(emptyList()) {

    override fun onBindViewHolder(holder: BindingViewHolder<LifeCircleItemBinding>, position: Int, item: EsWechatShop?) {
        val binding = holder.binding
        // A null item leaves the holder showing whatever it was last bound to.
        item?.let {
            glide.load(it.shopLogo).into(binding.ivShop)

            binding.tvShopName.text = it.shopName
            // A null score gives the rating bar 0.
            binding.ratingBar.score = it.evaluateScore?.toFloat() ?: 0f
            binding.tvScore.text = it.evaluateScore.toString()
            binding.tvShopAddr.text = it.shopAddress

            // Distance and unit are joined with no space, so 1.2 and km give 1.2km. A null
            // distance hides the view instead.
            if (it.distance != null) {
                binding.tvShopKm.show()
                binding.tvShopKm.text = "${it.distance}${it.distanceUnit}"
            } else {
                binding.tvShopKm.hide()
            }

            // Open shops get 营业中 in #D47E28, and closed ones get 休息中 in #919C99.
            binding.tvOpenStatus.text = if (it.open) "营业中" else "休息中"
            binding.tvOpenStatus.setTextColor(Color.parseColor(if (it.open) "#D47E28" else "#919C99"))

            // Clearing first is needed because holders are reused. Without it, chips from earlier
            // binds would pile up.
            binding.llRatio.removeAllViews()
            it.shopPaymentRatios?.forEach { ratio ->
                val paymentRatio = PayRatioBinding.inflate(LayoutInflater.from(context), binding.llRatio, false)
                // toInt truncates, so a ratio of 12.9 is shown as 12%.
                paymentRatio.tvRatio.text = "${ratio.ratio?.toInt()}%"
                
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Every chip, including the first, gets a 5dp left margin converted to pixels.
                    setMargins(paymentRatio.root.dpToPx(5f), 0, 0, 0)
                }
                binding.llRatio.addView(paymentRatio.root, lp)
            }

            if (it.grouponProductVOS.isNullOrEmpty()) {
                binding.rvGroupon.hide()
            }  else {
                binding.rvGroupon.show()
                // filterNotNull drops null products, so the nested adapter only receives non-null
                // entries.
                binding.rvGroupon.adapter = GrouponAdapter(it.grouponProductVOS.filterNotNull())
            }

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<LifeCircleItemBinding> {
        val binding = LifeCircleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.ivShop.setRoundedOutline(
            DensityUtils.dpToPx(context, 5f),
        )

        return BindingViewHolder(binding)
    }


    /**
     * Nested adapter over one shop's group-buy products. It is declared inner, so each instance
     * holds a reference to the enclosing ShopAdapter.
     */
    inner class GrouponAdapter(
        items: List<HmShopGrouponProductVO>,
    ) :
        BaseQuickAdapter<HmShopGrouponProductVO, BindingViewHolder<GrouponInfoItemBinding>>(
            items
        ) {
        override fun onBindViewHolder(
            holder: BindingViewHolder<GrouponInfoItemBinding>,
            position: Int,
            item: HmShopGrouponProductVO?,
        ) {
            holder.binding.apply {
                // Price gets a ¥ prefix and discount a 折 suffix, so a discount of 8.5 is shown as
                // 8.5折.
                tvGrouponPrice.text = "¥${item?.sellingPrice}"
                tvGrouponDiscount.text = "${item?.discount}折"
                tvGrouponDesc.text = item?.productName.toString()
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): BindingViewHolder<GrouponInfoItemBinding> {
            val binding =
                GrouponInfoItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return BindingViewHolder(binding)
        }
    }
}
