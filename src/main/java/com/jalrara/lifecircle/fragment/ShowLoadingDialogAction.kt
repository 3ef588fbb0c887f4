package com.jalrara.lifecircle.fragment

import com.jalrara.baselibs.widget.LoadingDialog
import kotlin.jvm.internal.Ref

/** Shows a loading dialog and stores it in the given reference. */
class ShowLoadingDialogAction(
    private val dialog: Ref.ObjectRef<LoadingDialog?>,
    private val fragment: CircleFragment,
) : Function0<Unit> {
    override fun invoke() {
        // The dialog lands in the shared reference so whoever runs later can dismiss it; the false
        // flag is passed unchanged.
        dialog.element = LoadingDialog.showWithoutMessage(fragment.requireActivity(), false)
    }
}
