/*
 * Pages through gold-coin zones with one GoodsFragment per zone, handing each its zone as the
 * "data" parcelable argument; the page count equals the zone list's size.
 */
package com.jalrara.shop.ui.shop

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.jalrara.shop.bean.ShopGoldCoinZoneResp
import com.jalrara.shop.ui.goods.GoodsFragment

class GoldCoinPagerAdapter(
    fragment: Fragment,
    val goldCoinZones: List<ShopGoldCoinZoneResp>
) : FragmentPagerAdapter(fragment.childFragmentManager, 1 /* BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT */) {
    /**
     * FragmentPagerAdapter calls this only when no fragment is cached for the position, so
     * restored pages keep their earlier arguments.
     */
    override fun getItem(position: Int): Fragment {
        return GoodsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", goldCoinZones[position])
            }
        }
    }

    override fun getCount(): Int {
        return goldCoinZones.size
    }
}
