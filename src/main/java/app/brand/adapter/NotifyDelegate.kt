/*
 * Shows a CMS notice component as a MarqueeTextView row in a BaseMultiItemAdapter. onCreate
 * inflates NotifyBinding and keeps only its root, and onBind finds the marquee view by id and sets
 * the component's text on it.
 */
package app.brand.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalrara.baselibs.widget.MarqueeTextView
import com.jalrara.home.R
import com.jalrara.home.bean.Component
import com.jalrara.baselibs.widget.BannerViewHolder
import app.binding.NotifyBinding

class NotifyDelegate() : BaseMultiItemAdapter.OnMultiItemAdapterListener<Component, BannerViewHolder> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val viewBinding = NotifyBinding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(viewBinding.root)
    }

    override fun onBind(
        holder: BannerViewHolder,
        position: Int,
        item: Component?
    ) {
        holder.bindNotify(position,item)
    }

    private fun BannerViewHolder.bindNotify(
        position: Int,
        item: Component?
    ) {
        // The lookup runs on every bind because BannerViewHolder keeps only the root view, and the
        // !! throws if the layout lacks mv_notify.
        val view: MarqueeTextView = itemView.findViewById(R.id.mv_notify)!!
        view.setText(item?.info?.text.toString())
    }
}
