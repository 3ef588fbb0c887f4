package com.jalrara.lifecircle.fragment

import com.jalrara.baselibs.widget.LoadingDialog
import kotlin.jvm.internal.Ref

/** Shows a loading dialog when location permission is being checked. */
class AssignLoadingDialogAction(
    private val dialog: Ref.ObjectRef<LoadingDialog?>,
    private val fragment: CircleFragment,
) : Function0<Unit> {
    override fun invoke() {
        // The reference stays null unless the permission helper invokes this, so dismissal must
        // null-check.
        dialog.element = LoadingDialog.showWithoutMessage(fragment.requireActivity(), false)
    }
}
