/*
 * Renders a `CmsGoods` product into a card view holder for a multi-item diff adapter.
 * `createViewHolder` inflates the card and sets it up once: rounded corners, strike-through on the
 * original price, and a `TitleTextAdapter` with a flexbox layout on `labels`. `bindItem` then
 * fills each view on every bind and also sets its visibility, because list holders are reused
 * across items. `bindItem` relies on that setup, since it casts `labels.adapter` to
 * `TitleTextAdapter`.
 */
package app.brand.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalrara.base.business.bean.CmsGoods
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.widget.BaseMultiItemDiffAdapter
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.home.R
import app.binding.ItemSelectedGoodsBinding
import image.loadWithDefaults
import com.jalrara.baselibs.utils.dp
import com.jalrara.baselibs.utils.gone
import com.jalrara.baselibs.utils.visible

/**
 * 商品Item提供者
 *
 * @property requestManager Glide请求管理器，用于加载图片
 */
class GoodsItemBinder(
    private val requestManager: RequestManager
) : BaseMultiItemDiffAdapter.OnMultiItemAdapterListener<CmsGoods, BindingViewHolder<ItemSelectedGoodsBinding>> {

    /**
     * 绑定数据到ViewHolder
     *
     * @param holder ViewBinding持有者，包含ItemSelectedGoodsBinding
     * @param position 当前项位置
     * @param item 商品数据实体
     */
    override fun bindItem(holder: BindingViewHolder<ItemSelectedGoodsBinding>, position: Int, item: CmsGoods?) {
        // For a null item the holder is left as it is, so it keeps whatever the previous bind
        // showed.
        if (item == null) return
        holder.binding.apply {
            // 加载商品图片
            requestManager.load(item.pic).loadWithDefaults().into(cover)

            // 设置并格式化标签文本，移除前后空格并用竖线分割
            val tag = item.buyingPointTags
            // Each comma-separated part is trimmed and the parts are joined with " | ". For
            // example, "a, b ,c" becomes "a | b | c". A null tag gives null text, and the next
            // line hides the view.
            tags.text = tag?.split(",")?.joinToString(" | ") { it.trim() }
            // 根据标签内容显示或隐藏标签视图
            tags.isVisible = !tag.isNullOrEmpty()

            // 显示排名信息（仅当排名名称和排名位置都存在时）
            val rank = item.rankName
            val sort = item.rankSort
            // Both values are compared as strings. For example, a rank name "Hot" with sort "3"
            // shows "Hot·第3名".
            if (rank.isNullOrEmpty() || sort.isNullOrEmpty()) {
                ranking.isVisible = false
            } else {
                ranking.text = "${item.rankName}·第${item.rankSort}名"
                ranking.isVisible = true
            }

            // 显示京东物流标识（当物流类型为1且来源为8时显示）
            jdwlIcon.isVisible = item.jdLogisticsType == "1" && item.prodSource == 8

            // 根据促销类型显示相应的活动标签图标
            when(item.promoType) {
                "3" -> {
                    activityLabel.visible()
                    activityLabel.setImageResource(R.drawable.ic_cms_goods_vertical_flash_sale)
                }
                "4" -> {
                    activityLabel.visible()
                    activityLabel.setImageResource(R.drawable.ic_cms_goods_vertical_one_price)
                }
                "7" -> {
                    activityLabel.visible()
                    activityLabel.setImageResource(R.drawable.ic_cms_goods_vertical_special_sale)
                }
                else -> {
                    // Any other `promoType`, including null, hides the icon, so a reused holder
                    // shows no earlier icon.
                    activityLabel.gone()
                }
            }

            // 隐藏销量信息
            sales.isVisible = false

            // 设置商品当前价格
            price.setPrice(item.price)

            // 设置价格单位并根据单位是否存在来决定是否显示
            priceUnit.text = "/${item.unit}"
            // The text is set even when `unit` is null, but the view is hidden in that case.
            priceUnit.isVisible = !item.unit.isNullOrEmpty()

            // 为原价文字添加删除线效果
            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // 设置原价并根据原价是否存在来决定是否显示
            originalPrice.text = "¥${item.oriPrice}"
            // The strike-through flag was already set in `createViewHolder`, and OR-ing it again
            // above leaves it unchanged.
            originalPrice.isVisible = !item.oriPrice.isNullOrEmpty()

            // 设置品牌名称并根据品牌名称是否存在来决定是否显示
            brandName.text = item.shopName
            brandName.isVisible = !item.shopName.isNullOrEmpty()

            // 加载品牌Logo并应用居中裁剪效果
            requestManager.load(item.supplierIcon).centerCrop().into(brandLogo)
            // 根据品牌Logo是否存在来决定是否显示
            brandLogo.isVisible = item.supplierIcon != null

            // 查找并显示卡片上的角标标签
            val cornerMark = item.cmsCornerMarkInfoList?.find {
                it?.useType == "prod_card"
            }
            // Only the first entry whose `useType` is "prod_card" is used. Null entries never
            // match, because the safe call returns null for them.
            val cornerMarkImg = cornerMark?.cornerMarkImg
            // 如果角标图片存在则显示并加载，否则隐藏
            if (!cornerMarkImg.isNullOrEmpty()) {
                coverLabel.isVisible = true
                // 设置无障碍描述
                coverLabel.contentDescription = cornerMark?.cornerMarkName
                requestManager.load(cornerMark?.cornerMarkImg)
                    .placeholder(null as Drawable?)
                    .error(null as Drawable?)
                    .loadWithDefaults().into(coverLabel)
            } else {
                coverLabel.isVisible = false
            }

            // 处理满减信息显示
            val info = item.maxOutInfo
            // 如果没有满减信息则隐藏标签，否则显示并更新内容
            if (info.isNullOrEmpty()) {
                // Hiding the list does not clear the items it already holds; they are replaced the
                // next time the list is shown.
                labels.isVisible = false
            } else {
                // Each entry becomes "max减out". For example, max "100" and out "20" give "100减20".
                labels.isVisible = true
                // 将满减信息转换为文本格式并更新到适配器
                val items = info.map {
                    "${it?.max}减${it?.out}"
                }
                (labels.adapter as TitleTextAdapter).submitList(items)
            }

            // 查找并设置商品标题，同时添加相关标签
            val title = item.cmsCornerMarkInfoList?.find {
                it?.useType == "prod_title"
            }
            // The title image comes from the first "prod_title" corner mark. A null product name
            // becomes an empty title, and a missing mark passes a null image. The divider set
            // below reads the visibility of `brandName` and `brandLogo`, so it must come after
            // both are set.
            goodsTitle.setLabel(item.prodName?:"", title?.cornerMarkImg)

            // 根据品牌名称或品牌Logo的可见性来决定分隔线是否显示
            divider.isVisible = brandName.isVisible || brandLogo.isVisible
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param context 上下文对象
     * @param parent 父容器
     * @param viewType 视图类型
     * @return BindingViewHolder实例，持有ItemSelectedGoodsBinding绑定对象
     */
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemSelectedGoodsBinding> {
        // 创建ViewBinding
        val binding = ItemSelectedGoodsBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ parent,
            /* attachToRoot = */ false
        )
        // 设置根视图圆角
        binding.root.setRoundedOutline(context.dp(10f))
        // 初始化原价TextView，设置删除线样式
        binding.originalPrice.apply {
            // This is set once per holder; `bindItem` ORs the same flag again on each bind.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // 设置品牌Logo圆角
        binding.brandLogo.setRoundedOutline(context.dp(2f))
        // 初始化标签RecyclerView，设置适配器和布局管理器
        binding.labels.apply {
            // `bindItem` casts this adapter to `TitleTextAdapter` to submit the discount texts, so
            // changing its type here would make that cast fail.
            adapter = TitleTextAdapter()
            layoutManager = FlexboxLayoutManager(context)
        }
        return BindingViewHolder(binding)
    }
}
