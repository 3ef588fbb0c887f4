/*
 * Runs one start-for-result round trip so that the caller holds no launcher. launch stores the
 * callback and attaches the fragment with commitNow, so it can launch at once. finish delivers the
 * result, drops the callback and removes the fragment. A launch that throws is reported at once as
 * RESULT_CANCELED with launchFailed true.
 */
package com.jalrara.baselibs.widget

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Headless fragment that starts one intent for a result, hands the result to its callback and
 * removes itself.
 */
class ActivityResultFragment : Fragment() {

    fun interface ActivityResultCallback {
        /** [launchFailed] is true when no activity could handle the intent. */
        fun onResult(resultCode: Int, data: Intent?, launchFailed: Boolean)
    }

    private var callback: ActivityResultCallback? = null

    /**
     * Registered while the fragment is being constructed, because the result API needs
     * registration before the fragment is created.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish(it.resultCode, it.data, false)
    }

    fun launch(activity: FragmentActivity, intent: Intent, callback: ActivityResultCallback) {
        this.callback = callback
        activity.supportFragmentManager.beginTransaction().add(this, null).commitNow()
        try {
            launcher.launch(intent)
        } catch (e: Exception) {
            finish(Activity.RESULT_CANCELED, null, true)
        }
    }

    private fun finish(resultCode: Int, data: Intent?, launchFailed: Boolean) {
        callback?.onResult(resultCode, data, launchFailed)
        callback = null
        // State loss is allowed because a result can arrive after the activity has saved its
        // state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
