/*
 * Handles the dialog's positive button by navigating to the order list page with type=1 as its
 * query parameter.
 */
package com.jalrara.lifecircle.fragment

import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.router.navigate

class ViewOrdersClickListener : CommonDialogFragment.OnCommonClickListener {
    override fun onPositiveClick()
    {
        navigate("packageMyCenter/pages/orderList/orderList?type=1")
    }
}
