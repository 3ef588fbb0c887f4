/*
 * Implements IHomeAdapter by building a diffing multi-type adapter with one delegate under view
 * type 0. The delegate forwards holder creation and binding to a GoodsItemBinder built with the
 * caller's RequestManager. Updates are diffed through GoodsDiffCallback.
 */
package home

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemSelectedGoodsBinding
import app.brand.adapter.GoodsItemBinder
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.base.business.bean.CmsGoods
import com.jalrara.base.business.service.home.IHomeAdapter
import com.jalrara.baselibs.widget.BaseMultiItemDiffAdapter
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.perfer.R

/**
 * The home module's goods adapter for other tabs (the store tab's goods grids): the home goods
 * card of GoodsItemBinder, one view type.
 */
class HomeAdapterImpl : IHomeAdapter {

    override fun createAdapter(requestManager: RequestManager): BaseQuickAdapter<CmsGoods, *> {
        // One binder serves the whole adapter, so every card loads its images through the
        // RequestManager the caller passed in.
        val binder = GoodsItemBinder(requestManager)
        // AsyncDifferConfig computes the list diffs on a background thread and applies the result
        // on the main thread.
        return BaseMultiItemDiffAdapter(AsyncDifferConfig.Builder(GoodsDiffCallback()).build())
            .addItemDelegate(0, object :
                BaseMultiItemDiffAdapter.OnMultiItemAdapterListener<CmsGoods, BindingViewHolder<ItemSelectedGoodsBinding>> {
                override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
                    binder.createViewHolder(context, parent, viewType).also {
                        // The callers listen for their buy icon under R.id.iv_purchase: the card's cart button.
                        it.binding.addCartButton.id = R.id.iv_purchase
                    }

                // Binding is left wholly to the binder; item may be null here and is passed on as
                // is.
                override fun bindItem(holder: BindingViewHolder<ItemSelectedGoodsBinding>, position: Int, item: CmsGoods?) =
                    binder.bindItem(holder, position, item)
            })
    }

    private class GoodsDiffCallback : DiffUtil.ItemCallback<CmsGoods>() {
        /**
         * The same prodId means the same card, so a changed goods item keeps its view and is
         * rebound; equals decides whether anything changed.
         */
        override fun areItemsTheSame(oldItem: CmsGoods, newItem: CmsGoods) = oldItem.prodId == newItem.prodId
        override fun areContentsTheSame(oldItem: CmsGoods, newItem: CmsGoods) = oldItem == newItem
    }
}
