/*
 * Renders a CMS spacer component as a blank Space row whose height comes from the component's
 * lineHeight in dp. onCreate builds the Space in code at full width, and onBind converts
 * lineHeight to pixels and applies it through setViewHeight.
 */
package app.brand.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalrara.home.bean.Component
import com.jalrara.baselibs.widget.BannerViewHolder
import com.jalrara.baselibs.utils.DensityUtils
import com.jalrara.baselibs.utils.MathUtils

class SpaceDelegate() : BaseMultiItemAdapter.OnMultiItemAdapterListener<Component, BannerViewHolder> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        // Default height of 10dp until the real line height is bound
        val itemView = Space(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                MathUtils.toInt(DensityUtils.dp2px(context, 10f))
            )
        }
        return BannerViewHolder(itemView)
    }

    override fun onBind(
        holder: BannerViewHolder,
        position: Int,
        item: Component?
    ) {
        holder.bindSpace(position, item)
    }

    private fun BannerViewHolder.bindSpace(
        position: Int,
        item: Component?
    ) {
        val view = itemView
        val context = view.context
        // A missing info or lineHeight gives 0, which collapses the row to zero height instead of
        // keeping the 10dp default.
        val lineHeight = item?.info?.lineHeight?.toFloat() ?: 0f
        itemView.setViewHeight(MathUtils.toInt(DensityUtils.dp2px(context, lineHeight)))
    }

    private fun View.setViewHeight(height: Int) {
        // Skipping an equal height avoids reassigning layoutParams, since setLayoutParams requests
        // a new layout each time it is called.
        if (layoutParams.height != height) {
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
    }
}
