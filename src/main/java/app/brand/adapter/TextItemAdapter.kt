/*
 * Shows one BrandSaleGoodsMoreBinding layout as a single item. A string item is accepted, but
 * onBindItem writes nothing, so the view shows only what the inflated layout itself holds.
 */
package app.brand.adapter

import adapterbase.SingleItemAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrandSaleGoodsMoreBinding
import com.jalrara.baselibs.widget.BindingViewHolder

class TextItemAdapter: SingleItemAdapter<String, BindingViewHolder<BrandSaleGoodsMoreBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<BrandSaleGoodsMoreBinding> {
        val binding = BrandSaleGoodsMoreBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindItem(holder: BindingViewHolder<BrandSaleGoodsMoreBinding>, item: String?) {

    }
}
