/*
 * Supplies ViewPager2 pages for a shop's top area from one MyShopTopContent. setTopContent stores
 * the content and copies its nav list, and the pager then asks getItemCount and createFragment for
 * pages. Pages belong to the host fragment's childFragmentManager and follow its view lifecycle,
 * so the adapter must be built after that view exists.
 */
package app.shop.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrara.baselibs.bean.TopNavItem
import com.jalrara.perfer.fragment.ShopRecFragment
import com.jalrara.perfer.fragment.ShopTabFragment
import com.jalrara.perfer.model.MyShopTopContent

class MyShopTopPagerAdapter(
    val fragment: Fragment,
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
    val topNavItems: MutableList<TopNavItem> = mutableListOf()
    var myShopTopContent: MyShopTopContent? = null

    override fun createFragment(position: Int): Fragment {
        // Page 0 shows the whole top content; the other pages show one nav item each.
        if (position == 0) {
            return ShopRecFragment.newInstance(myShopTopContent)
        } else {
            // Index n takes topNavItems[n] directly, so with nav items [A, B, C] page 1 gets B and
            // page 2 gets C.
            return ShopTabFragment.newInstance(topNavItems[position])
        }
    }

    fun setTopContent(data: MyShopTopContent) {
        myShopTopContent = data
        // Clearing first makes each call replace the list rather than append to it.
        topNavItems.clear()
        topNavItems.addAll(data.topNavList)
    }

    override fun getItemCount(): Int {
        // The page count equals the nav list size, so it stays zero until setTopContent runs.
        return topNavItems.size
    }

}
