/*
 * Feeds one GoodsFragment per PagerData entry to a ViewPager2. Assigning a list that is not equal
 * to the current one rebuilds every page, and each page receives its own PagerData.
 */
package com.jalrara.home.ui.adapter

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrara.home.bean.Component
import com.jalrara.home.ui.goods.GoodsFragment
import kotlinx.parcelize.Parcelize

class HomeContentPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    var pagerData: List<PagerData> = listOf()
        set(value) {
            // List equality compares the data class fields, so an equal new list causes no
            // refresh.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun createFragment(position: Int): Fragment {
        return GoodsFragment.newInstance(pagerData[position])
    }

    override fun getItemCount(): Int {
        return pagerData.size
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class PagerData(
        val item: Component.Item? = null,
        val component: Component? = null,
        val index: Int,
        val goodsItemCount: Int,
        ) : Parcelable
}
