/*
 * Callback that shows the given common dialog fragment on the activity's support fragment manager.
 */
package com.jalrara.app.ui.activity

import com.jalrara.baselibs.widget.CommonDialogFragment

internal class ShowCommonDialog(
    private val fragment: CommonDialogFragment,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        fragment.show(activity.supportFragmentManager)
    }
}
