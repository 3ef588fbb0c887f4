/*
 * Handles taps on marquee items: every item, whatever its position, opens the same shop list page
 * under the H5 CMS base URL.
 */
package com.jalrara.lifecircle.fragment

import android.widget.TextView
import com.sunfusheng.marqueeview.MarqueeView
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.router.navigate

object CategoryItemClickListener : MarqueeView.OnItemClickListener {
    override fun onItemClick(position: Int, view: TextView?) {
        navigate(ApiEnvManager.h5CmsUrl + "/packageHL/pages/shopList/shopList")
    }
}
