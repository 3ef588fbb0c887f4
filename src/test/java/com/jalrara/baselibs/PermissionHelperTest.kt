/*
 * Runs the requestPermissions suspend helper on a Robolectric AppCompatActivity and answers the
 * system permission request by hand. requestAnswered launches the request in the activity's
 * lifecycleScope and idles so the request reaches the system. It then feeds a grant or denial back
 * through onRequestPermissionsResult and returns what the coroutine stored in result. result stays
 * null while the coroutine is still suspended.
 */
package com.jalrara.baselibs

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalrara.baselibs.utils.requestPermissions
import com.jalrara.baselibs.widget.CommonDialogFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.idle

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val camera = Manifest.permission.CAMERA

    /** Starts a request and answers the system dialog with [grant]. */
    private var result: Boolean? = null

    private fun requestAnswered(grant: Int): Boolean? {
        activity.lifecycleScope.launch { result = requestPermissions(activity, "“相机”权限用于拍照", camera) }
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Only the camera permission is sent to the system, and as a single entry.
        assertEquals(listOf(camera), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(grant))
        idle()
        return result
    }

    @Test
    fun grantedPermissionsAnswerAtOnceAndASystemGrantResumesTrue() {
        // With no permissions to ask for, the helper returns true at once, without a system
        // request.
        assertTrue(runBlocking { requestPermissions(activity, "msg") })
        assertEquals(true, requestAnswered(PackageManager.PERMISSION_GRANTED))
        // Once the permission is already granted, the next call returns true without asking again.
        shadowOf(activity.application).grantPermissions(camera)
        assertTrue(runBlocking { requestPermissions(activity, "msg", camera) })
    }

    @Test
    fun aDenialResumesFalse() {
        // A rationale flag marks the denial as an ordinary one, so the helper resumes with false.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(camera, true)
        assertEquals(false, requestAnswered(PackageManager.PERMISSION_DENIED))
    }

    @Test
    fun aPermanentDenialOffersTheSettingsPage() {
        // Without a rationale flag the denial is taken as permanent. The coroutine stays suspended
        // (null) while a CommonDialogFragment offers the settings page.
        assertNull(requestAnswered(PackageManager.PERMISSION_DENIED))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        val root = dialog.dialog!!.window!!.decorView
        // The negative button resumes the request with false and dismisses the dialog.
        root.findViewById<View>(R.id.tv_negative)!!.performClick()
        idle()
        assertEquals(false, result)
        // Either state passes, since dismissal may still be in progress when this is checked.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
