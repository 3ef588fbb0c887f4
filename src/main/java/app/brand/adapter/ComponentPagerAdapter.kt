/*
 * Hosts one ContentFragment per Component.Item in a ViewPager2, built from the item's param id and
 * its position. The adapter uses the host fragment's child fragment manager and view lifecycle, so
 * the host's view must already exist.
 */
package app.brand.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.content.ContentFragment

class ComponentPagerAdapter(
    val fragment: Fragment
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
    private val itemList = mutableListOf<Component.Item>()
    private val itemIds = mutableListOf<Long>()
    private var nextItemId = 0L
    /**
     * Each assignment issues new ids from nextItemId, so containsItem rejects all earlier ids and
     * old pages are not reused. For example, three items get ids 0, 1 and 2, and a following list
     * of two gets 3 and 4. A null list gives zero pages.
     */
    var items: List<Component.Item>? = null
        set(value) {
            field = value
            itemList.clear()
            itemList.addAll(field ?: mutableListOf())
            itemIds.clear()
            itemList.forEach { _ -> itemIds.add(nextItemId++) }
        }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun createFragment(position: Int): Fragment {
        return ContentFragment.newInstance(itemList[position].param?.id, position)
    }
}
