/*
 * Lists strings as labels, one ItemSelectedGoodsLabelBinding row per string, with the string
 * placed in its text view.
 */
package app.brand.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemSelectedGoodsLabelBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.widget.BindingViewHolder

class TitleTextAdapter: BaseQuickAdapter<String, BindingViewHolder<ItemSelectedGoodsLabelBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemSelectedGoodsLabelBinding>,
        position: Int,
        item: String?
    ) {
        // A null item shows empty text, so a recycled row never keeps the previous label.
        holder.binding.text.text = item ?: ""
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemSelectedGoodsLabelBinding> {
        val binding =
            ItemSelectedGoodsLabelBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
