/*
 * Pages a list of category groups in a ViewPager. Each page is a new NoScrollRecyclerView laid out
 * as a five-column grid, whose CategoryAdapter shows list[position]. Item clicks on every page go
 * to the one categoryClickListener, which is read when the click happens, so a listener set after
 * pages exist still applies. The page view itself is the key object that is added, compared and
 * removed.
 */
package com.jalrara.lifecircle.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import adapter.CategoryAdapter
import com.bumptech.glide.RequestManager
import com.jalrara.baselibs.widget.NoScrollRecyclerView
import com.jalrara.lifecircle.model.CategoryRecord

class RvMenuPagerAdapter(
    val glideRequests: RequestManager,
    val list: List<List<CategoryRecord>>
) : PagerAdapter() {

    private var categoryClickListener: OnItemCategoryClickListener? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val recyclerView = NoScrollRecyclerView(context)

        recyclerView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val adapter = CategoryAdapter(glideRequests)
        recyclerView.adapter = adapter

        // 表格排列
        recyclerView.layoutManager = GridLayoutManager(context, 5)

        adapter.setOnItemClickListener { _, _, itemPosition ->
            val record = adapter.getItem(itemPosition)
            record?.let { categoryClickListener?.onCategoryClick(it) }
        }

        // getOrNull returns null for a position beyond the list, and that null is submitted as is.
        val records = list.getOrNull(position)
        adapter.submitList(records)
        container.addView(recyclerView)

        return recyclerView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Equals list.size in both branches, so an empty list gives 0 pages.
     */
    override fun getCount(): Int = if (list.isEmpty()) 0 else list.size

    fun setOnCategoryItemClickListener(listener: OnItemCategoryClickListener?) {
        categoryClickListener = listener
    }

    interface OnItemCategoryClickListener {
        fun onCategoryClick(categoryRecord: CategoryRecord)
    }
}
