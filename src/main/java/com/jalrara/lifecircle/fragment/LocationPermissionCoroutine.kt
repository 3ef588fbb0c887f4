/*
 * Opens the address chooser once a location is known or the lookup has failed without
 * cancellation. A cached location skips the permission flow and the dialog entirely. Otherwise
 * LocationHelper is given AssignLoadingDialogAction, which stores any dialog it shows in a shared
 * reference, and the finally block dismisses that dialog on every exit path.
 */
package com.jalrara.lifecircle.fragment

import com.jalrara.base.business.location.LocationHelper
import com.jalrara.baselibs.widget.LoadingDialog
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Ensures location permission and then opens the address chooser. */
class LocationPermissionCoroutine(
    private val fragment: CircleFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (LocationHelper.getLatestLocation() != null) {
            fragment.openAddressChooser()
            return
        }
        // Stays null if the action never runs, so the dismiss in finally then does nothing.
        val dialog = Ref.ObjectRef<LoadingDialog?>()
        try {
            LocationHelper.ensurePermissionAndLocate(
                fragment.requireActivity(),
                AssignLoadingDialogAction(dialog, fragment),
            )
            fragment.openAddressChooser()
        } catch (e: Throwable) {
            // A failed location lookup still opens the chooser; cancellation does not
            if (e !is CancellationException) {
                fragment.openAddressChooser()
            }
        } finally {
            dialog.element?.dismiss()
        }
    }
}
