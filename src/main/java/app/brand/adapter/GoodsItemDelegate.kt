/*
 * Binds a CmsGoods record into a horizontal goods card and creates that card's view holder, acting
 * as one item type of a BaseMultiItemDiffAdapter. createViewHolder inflates the layout once,
 * rounds the card and logo outlines, and installs a TitleTextAdapter with a Flexbox layout on the
 * labels list. bindItem relies on that setup when it casts the labels adapter. It then fills each
 * view from the goods fields and shows or hides each one depending on whether its field is null or
 * empty. Every image load goes through the RequestManager passed in.
 */
package app.brand.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ItemCmsGoodsHorizontalBinding
import com.bumptech.glide.RequestManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalrara.base.business.bean.CmsGoods
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.widget.BaseMultiItemDiffAdapter
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.home.R
import com.jalrara.baselibs.utils.getDpCount
import com.jalrara.baselibs.utils.hide
import com.jalrara.baselibs.utils.show
import image.loadWithDefaults

class GoodsItemDelegate(val requestManager: RequestManager) :
    BaseMultiItemDiffAdapter.OnMultiItemAdapterListener<CmsGoods, BindingViewHolder<ItemCmsGoodsHorizontalBinding>> {


    override fun bindItem(
        holder: BindingViewHolder<ItemCmsGoodsHorizontalBinding>,
        position: Int,
        item: CmsGoods?
    ) {
        // A null item returns early, so the recycled holder keeps whatever it showed last.
        val goods = item ?: return

        val m = holder.binding


        //封面
        requestManager.load(goods.pic)
            .loadWithDefaults()
            .into(m.cover)


        //营销标签
        m.tags.run {
            // Comma-separated tags are trimmed and rejoined with bars, e.g. "free ship, new"
            // becomes "free ship | new". Visibility checks the raw string, so both null and ""
            // hide the view.
            this.text = goods.buyingPointTags?.split(",")?.joinToString(" | ") { it.trim() }
            visibility = if (goods.buyingPointTags.isNullOrEmpty()) View.GONE else View.VISIBLE
        }


        //排名
        val rankName = goods.rankName
        val rankSort = goods.rankSort
        m.ranking.run {
            // Both parts are required. For example, rankName "Hot" with rankSort "3" gives
            // "Hot·第3名".
            if (rankName.isNullOrEmpty() || rankSort.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = "${rankName}·第${rankSort}名"
                visibility = View.VISIBLE
            }
        }

        //销量
        goods.soldNum?.let {
            m.sales.text = "$it 人抢购"
            m.sales.visibility = View.VISIBLE
        } ?: run {
            m.sales.visibility = View.GONE
        }
        m.sales.visibility = View.GONE



        //标题
        m.goodsTitle.setLabel(
            text = goods.prodName ?: "",
            imageUrl = goods.cmsCornerMarkInfoList?.firstOrNull { it?.useType == "prod_title" }?.cornerMarkImg
        )

        //京东标签
        m.jdwlIcon.visibility = if (
            goods.jdLogisticsType == "1" &&
            goods.prodSource == 8
        ) {
            // The icon shows only when jdLogisticsType is "1" and prodSource is 8; any other
            // combination hides it.
            View.VISIBLE
        } else {
            View.GONE
        }

        //标签 最大减免
        m.labels.run {
            // takeUnless turns an empty list into null, so an empty list hides the labels just as
            // null does. Each entry becomes "max减out", e.g. max 100 and out 20 give "100减20".
            goods.maxOutInfo.takeUnless { it.isNullOrEmpty() }?.let {
                visibility = View.VISIBLE
                (adapter as TitleTextAdapter).submitList(it.map { item ->
                    "${item?.max}减${item?.out}"
                })
            } ?: run {
                visibility = View.GONE
            }
        }

        //活动角标
        m.activityLabel.run {
            // Promo types "7", "4" and "3" each pick their own badge drawable; any other value,
            // including null, hides the badge.
            when (goods.promoType) {
                "7" -> {
                    show()
                    setImageResource(R.drawable.ic_cms_goods_horizontal_special_sale)
                }

                "4" -> {
                    show()
                    setImageResource(R.drawable.ic_cms_goods_horizontal_one_price)
                }

                "3" -> {
                    show()
                    setImageResource(R.drawable.ic_cms_goods_horizontal_flash_sale)
                }

                else -> {
                    hide()
                }
            }
        }

        //封面角标
        m.coverLabel.run {
            // Only the first corner mark whose useType is "prod_card" is used here. Marks of type
            // "prod_title" go to the title label instead.
            val cornerMark =
                goods.cmsCornerMarkInfoList?.firstOrNull { it?.useType == "prod_card" }
            val cornerMarkImg = cornerMark?.cornerMarkImg
            if (cornerMarkImg.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                contentDescription = cornerMark?.cornerMarkName
                requestManager.load(cornerMark?.cornerMarkImg)
                    .placeholder(null).error(null as Drawable?)
                    .loadWithDefaults()
                    .into(this)
            }


        }

        //价格
        m.price.setPrice(goods.price)

        m.priceUnit.run {
            // For example, unit "box" gives "/box". The view is hidden whenever unit is null or
            // empty.
            text = "/" + goods.unit
            visibility = if (goods.unit.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        //原价
        m.originalPrice.run {
            // ORing in the flag is idempotent, so applying it again on a recycled view leaves a
            // single strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = "¥" + goods.oriPrice
            visibility = if (goods.oriPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
        }


        //品牌 店铺
        m.brandName.run {
            text = goods.shopName
            visibility = if (goods.shopName.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        m.brandLogo.run {
            requestManager.load(goods.supplierIcon)
                .centerCrop()
                .into(this)
            // Visibility here depends only on null, unlike the neighbouring views, which also hide
            // on an empty string.
            visibility = if (goods.supplierIcon == null) View.GONE else View.VISIBLE
        }

        //分割线
        m.divider.visibility =
            if (m.brandName.visibility == View.VISIBLE || m.brandLogo.visibility == View.VISIBLE) {
                // This must run after the brand name and logo visibilities are set, because it
                // reads them back. The divider shows if either one is visible.
                View.VISIBLE
            } else {
                View.GONE
            }
    }


    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemCmsGoodsHorizontalBinding> {
        ItemCmsGoodsHorizontalBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).apply {

            // getDpCount converts 8dp for the card outline; the logo below uses 2dp.
            root.setRoundedOutline(context.getDpCount(8f))

            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            brandLogo.setRoundedOutline(context.getDpCount(2f))

            labels.run {
                // bindItem casts this adapter to TitleTextAdapter, so it must be that
                // type.
                adapter = TitleTextAdapter()
                layoutManager = FlexboxLayoutManager(context)
            }

        }.let {
            val holder = BindingViewHolder(it)
            it.root.layoutParams?.let { layoutParam ->
                if (layoutParam is StaggeredGridLayoutManager.LayoutParams) {
                    // In a StaggeredGridLayoutManager, full span makes this card take the whole
                    // row across all columns. Any other layout params are left untouched.
                    layoutParam.isFullSpan = true
                }
            }
            return holder
        }

    }


}
