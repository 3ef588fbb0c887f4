/*
 * Maps each emitted cart count to the visibility and text of the tvShopCartCount badge on the
 * activity's binding.
 */
package com.jalrara.app.ui.activity

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CartCountCollector(
    val scope: CoroutineScope,
    val activity: MainActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The three branches are checked in order and cover every Int. For example, -3 or 0 hides
        // the badge, 42 shows "42" and 150 shows "99+". Hiding the badge leaves its previous text
        // in place.
        when (value) {
            in Int.MIN_VALUE..0 -> {
                // <=0 不显示
                activity.binding.tvShopCartCount.visibility = View.GONE
            }

            in 1..99 -> {
                // 1-99 显示具体数字
                activity.binding.tvShopCartCount.visibility = View.VISIBLE
                activity.binding.tvShopCartCount.text = value.toString()
            }

            else -> {
                // >99 显示 "99+"
                activity.binding.tvShopCartCount.visibility = View.VISIBLE
                activity.binding.tvShopCartCount.text = "99+"
            }
        }
    }
}
