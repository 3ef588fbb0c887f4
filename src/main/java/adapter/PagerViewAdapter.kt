package adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.jalrara.baselibs.widget.AutoHeightPager

/**
 * Serves a list of ready-made views to a ViewPager and exposes them by position for
 * AutoHeightPager. setViews replaces the list and notifies the pager, and views enter the
 * container on demand.
 */
class PagerViewAdapter : PagerAdapter(), AutoHeightPager {

    private val items = mutableListOf<View>()

    fun setViews(views: List<View>) {
        items.clear()
        items.addAll(views)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = items[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageView(position: Int): View? {
        return items.getOrNull(position)
    }
}
