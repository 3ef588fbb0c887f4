/*
 * Binds a banner Component into a pager with a dot indicator and sizes the card to the first
 * image's aspect ratio. onBind turns each list entry into WoodyBanner.Data with a hex color and
 * hands that data to the banner after a short delay. It also wires page-change and click listeners
 * that read back from the same captured component. When the component's bkChange flag is true, the
 * first page's color and each newly shown page's color are sent to the optional background
 * listener.
 */
package app.brand.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.LayoutItemBannerBinding
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalrara.baselibs.utils.ColorUtils
import com.jalrara.baselibs.widget.DotView
import com.jalrara.baselibs.widget.WoodyBanner
import com.jalrara.home.R
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.adapter.CmsAdapterListeners
import image.ImageUrlUtils
import com.jalrara.baselibs.widget.BannerViewHolder

/**
 * Component(Banner)多类型 adapter
 */
class ComponentBannerBinder(
    val fragment: Fragment,
    private val requestManager: RequestManager,
    var clickCallback: CmsAdapterListeners.OnComponentItemClickCallback
): BaseMultiItemAdapter.OnMultiItemAdapterListener<Component, BannerViewHolder> {

    /**
     * Optional receiver for page background colors. While it is null, colors are still parsed but
     * not reported.
     */
    private var backgroundColorListener: CmsAdapterListeners.OnBackgroundColorChangeListener? = null
    fun setOnBackgroundColorChangeListener(listener: CmsAdapterListeners.OnBackgroundColorChangeListener?) {
        this.backgroundColorListener = listener
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val binding = LayoutItemBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding.root)
    }

    /**
     * The view's tag remembers the last bound component, so an equal component returns at once and
     * the pager is not reset. A fresh view's tag is null, so a null component is never bound on
     * it.
     */
    override fun onBind(holder: BannerViewHolder, position: Int, component: Component?) {
        if (holder.itemView.tag == component) {
            return
        }
        holder.itemView.tag = component

        val card = holder.itemView.findViewById<View>(R.id.card_view)!!
        val list = component?.info?.list
        val image = list?.firstOrNull()?.imgUrl
        // The default "355:96" stays when the list is empty or when ImageUrlUtils gives no ratio
        // for the first image URL.
        var ratio = "355:96"

        if (!list.isNullOrEmpty()) {
            ratio = ImageUrlUtils.getRatio(image) ?: ratio
        }
        val layoutParams = card.layoutParams as ConstraintLayout.LayoutParams
        // Params are reassigned only on a change, because setting layoutParams requests a new
        // layout.
        if (layoutParams.dimensionRatio != ratio) {
            layoutParams.dimensionRatio = ratio
            card.layoutParams = layoutParams
        }

        val banner = holder.itemView.findViewById<WoodyBanner>(R.id.view_pager_banner)!!
        val listBanner = mutableListOf<WoodyBanner.Data>()
        // Each entry's bgColor, or an empty string when it is null, goes through
        // ColorUtils.parseColor and back to text, so every banner color takes one hex form.
        list?.forEachIndexed { _, item ->
            val url = item.imgUrl.orEmpty()
            val color = toHexColor(parseColor(item.bgColor))
            listBanner.add(WoodyBanner.Data(url, color, "", ""))
        }
        val dotView = holder.itemView.findViewById<DotView>(R.id.dot_view)!!

        banner.bindFragment(fragment, ImageView.ScaleType.FIT_XY)
        // 延迟设置数据
        banner.postDelayed({ banner.setNewData(listBanner) }, 100)
        // A null list gives zero dots. The indicator is visible only with two or more pages.
        dotView.dotCount = list?.size ?: 0
        dotView.isVisible = (list?.size ?: 0) > 1

        // 处理页面切换事件
        banner.doAfterPageChange(object : WoodyBanner.OnPageChangeListener {
            override fun onPageChanged(item: WoodyBanner.Data, position: Int) {
                dotView.highlightPos = position
                // 是否需要切换背景色
                val bkChange = component?.info?.bkChange ?: false
                if (bkChange) {
                    val bgColor = item.bgColor
                    // 通知背景颜色变化
                    val parse = Color.parseColor(bgColor)
                    backgroundColorListener?.onBackgroundColorChanged(parse)
                }
            }
        })
        // 处理 Banner Item 点击事件
        banner.setOnBannerItemClick(object : WoodyBanner.OnBannerItemClickListener {
            override fun onItemClick(data: WoodyBanner.Data, position: Int) {
                // The banner position indexes straight into the component's list, so the banner
                // data must keep the list's order. Nothing is sent when the component, its info or
                // its list is null.
                val listItem = component?.info?.list?.get(position)
                listItem?.let {
                    clickCallback.onComponentItemClick(it)
                }
            }
        })

        // The first page's color is reported right at bind, without waiting for a page change. An
        // empty or null list gives no color and no call.
        val firstBgColor = listBanner.firstOrNull()?.bgColor
        if (!firstBgColor.isNullOrEmpty() && component?.info?.bkChange == true) {
            val parse = Color.parseColor(firstBgColor)
            backgroundColorListener?.onBackgroundColorChanged(parse)
        }
    }

    private fun parseColor(color: String?): Int {
        return ColorUtils.parseColor(color.orEmpty())
    }
    /**
     * Packs the int's four bytes from high to low as "#AARRGGBB", a form Color.parseColor reads
     * back. For example, 0xFF3366CC becomes "#FF3366CC".
     */
    private fun toHexColor(color: Int): String {
        return String.format(("#%02X%02X%02X%02X"), (color shr 24) and 0xFF, (color shr 16) and 0xFF, (color shr 8) and 0xFF, (color) and 0xFF)
    }
}
