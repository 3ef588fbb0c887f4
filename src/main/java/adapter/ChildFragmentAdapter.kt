/*
 * Feeds a ViewPager2 with one ShopListFragment per string held in items, hosted in the given
 * fragment's child fragment manager and tied to its view lifecycle. Reading viewLifecycleOwner
 * throws if that fragment has no view yet, so the adapter must be built after its view is created.
 * The strings only set the page count. The control methods reach every ShopListFragment currently
 * attached to that manager, not just the visible page.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrara.lifecircle.fragment.ShopListFragment

class ChildFragmentAdapter(val fragment: Fragment) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    private var data : List<String>? = null

    override fun getItemCount(): Int {
        return items.size
    }


    override fun createFragment(position : Int) : Fragment{
        // Pages get no arguments from their position and differ only through later setCategory
        // calls.
        return ShopListFragment.newFragment()
    }

    fun pauseChildren() {
        fragment.childFragmentManager.fragments
            .filterIsInstance<ShopListFragment>()
            .forEach {
                it.refresh()
            }
    }

    fun resumeChildren() {
        fragment.childFragmentManager.fragments
            .filterIsInstance<ShopListFragment>()
            .forEach {
                it.scrollToTop()
            }
    }

    fun setData(data : List<String>) {
        this.data = data
        items.clear()
        this.items.addAll(data)
    }

    fun filterChildren(categoryID : String, sortIndex : Int, sortArray : Array<String>) {
        fragment.childFragmentManager.fragments
            .filterIsInstance<ShopListFragment>()
            .forEach {
                it.setCategory(categoryID, sortIndex, sortArray)
            }
    }

    private val items = mutableListOf<String>()
}
