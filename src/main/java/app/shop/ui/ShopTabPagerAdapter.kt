/*
 * Supplies a ViewPager2 with one ProductListFragment page per category of a ShopTabData. Those
 * pages are owned by the host fragment's childFragmentManager and follow its view lifecycle.
 */
package app.shop.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrara.perfer.fragment.ProductListFragment
import com.jalrara.perfer.model.Category
import com.jalrara.perfer.model.ShopTabData

class ShopTabPagerAdapter(
    val fragment: Fragment,
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
    var shopTabData: ShopTabData? = null
    val categories: MutableList<Category> = mutableListOf()

    fun setShopTab(data: ShopTabData) {
        shopTabData = data
        categories.clear()
        // A null category list leaves the list empty and gives zero pages; clearing first makes
        // each call replace the list rather than append to it.
        data.categories?.let { categories.addAll(it) }
    }

    override fun createFragment(position: Int): Fragment {
        return ProductListFragment.newInstance(categories[position])
    }

    override fun getItemCount(): Int {
        return categories.size
    }

}
