/*
 * Binds ContentItem rows into a list that shows each item's image and title, with no price.
 * onCreateViewHolder inflates a ContentTitleBinding row without attaching it to the parent.
 * onBindViewHolder fills the row and loads the image through the Glide RequestManager passed in.
 */
package app.shop.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.perfer.model.ContentItem
import app.myshop.binding.ContentTitleBinding

class ContentTitleAdapter(
    val requestManager: RequestManager
) : BaseQuickAdapter<ContentItem, BindingViewHolder<ContentTitleBinding>>(emptyList()) {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ContentTitleBinding>,
        position: Int,
        item: ContentItem?
    ) {
        val binding = holder.binding
        // Requires a non-null item, because the !! throws otherwise; a new load into the recycled
        // ImageView replaces any earlier one.
        requestManager.load(item!!.imageUrl).into(binding.image)
        binding.title.setText(item.title)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ContentTitleBinding> {
        return BindingViewHolder<ContentTitleBinding>(
            ContentTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

}
