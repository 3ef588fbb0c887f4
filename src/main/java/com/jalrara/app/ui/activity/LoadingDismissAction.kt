/*
 * Callback that dismisses the loading dialog, doing nothing when the dialog is null.
 */
package com.jalrara.app.ui.activity

import com.jalrara.baselibs.widget.LoadingDialog

internal class LoadingDismissAction(private val loadingDialog: LoadingDialog?) : () -> Unit {
    override fun invoke() {
        loadingDialog?.dismiss()
    }
}
