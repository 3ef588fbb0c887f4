/*
 * Shows or hides the ivNewUserWelfare image on the activity's binding for each emitted Boolean.
 */
package com.jalrara.app.ui.activity

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WelfareCollector(
    val scope: CoroutineScope,
    val activity: MainActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.ivNewUserWelfare.visibility =
            if (value) View.VISIBLE else View.GONE
        // Only true loads the bundled asset GIF through Glide into that view, again on every true
        // emission. False hides the view and loads nothing.
        if (value) {
            Glide.with(activity)
                .load("file:///android_asset/gif/home_welfare.gif")
                .placeholder(null)
                .into(activity.binding.ivNewUserWelfare)
        }
    }
}
