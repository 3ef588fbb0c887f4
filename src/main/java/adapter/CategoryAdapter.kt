/*
 * Binds category records into menu items that show the category name and an icon loaded through
 * the supplied Glide request manager.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.lifecircle.model.CategoryRecord
import lifecircle.binding.CategoryMenuItemBinding

class CategoryAdapter(val glide : RequestManager) :
        BaseQuickAdapter<CategoryRecord, BindingViewHolder<CategoryMenuItemBinding>>(emptyList()) {

    override fun onBindViewHolder(holder: BindingViewHolder<CategoryMenuItemBinding>, position: Int, item: CategoryRecord?) {
        holder.binding.apply {
            // item!! throws a NullPointerException if the list holds a null entry.
            glide.load(item!!.categoryIcon).into(ivIcon)
            tvText.text = item.categoryName
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<CategoryMenuItemBinding> {
        // Inflated without attaching, so the RecyclerView adds the item view itself.
        val binding = CategoryMenuItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }


}
