/*
 * Suspends a coroutine while runtime permissions are requested through XXPermissions. It returns
 * true when there is nothing to ask, when everything is already granted, or when every permission
 * is granted. During the request, a rounded banner with the caller's message is added over the
 * activity content after a delay and removed once an answer arrives. A denial marked
 * do-not-ask-again moves on to a settings dialog, and every way out of that dialog resumes with
 * false.
 */
package com.jalrara.baselibs.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ui.binding.PermissionMessageViewBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.PermissionUtilsX
import com.hjq.permissions.XXPermissions
import com.jalrara.baselibs.base.BaseActivity
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.baselibs.utils.DensityUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import com.jalrara.baselibs.utils.ToastUtils

private fun createMessageView(
    activity: FragmentActivity,
    parentView: ViewGroup,
    message: String
): View {
    // Passing the parent without attaching gives the root parent-made MarginLayoutParams, which
    // the cast below needs.
    val binding = PermissionMessageViewBinding.inflate(
        LayoutInflater.from(activity),
        parentView,
        false
    )
    binding.tvMessage.text = message
    binding.root.setRoundedOutline(DensityUtils.dpToPx(activity, 10f))
    val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
    // The margin is 5dp, plus statusBarTop when the host is a BaseActivity.
    lp.topMargin = DensityUtils.dpToPx(activity, 5f).toInt()
    if (activity is BaseActivity) {
        lp.topMargin += activity.statusBarTop
    }
    return binding.root
}

suspend fun requestPermissions(
    fragment: Fragment,
    message: String,
    vararg permissions: String
) : Boolean {
    val activity = fragment.requireActivity()
    return requestPermissions(activity, message, *permissions)
}

suspend fun requestPermissions(
    activity: FragmentActivity,
    message: String,
    vararg permissions: String
) : Boolean {
    if (permissions.isEmpty()) {
        return true
    }
    // Returns before suspending, so no banner is ever shown.
    if (XXPermissions.isGranted(activity, permissions)) return true
    return suspendCancellableCoroutine { continuation ->
        requestWithMessage(activity, continuation, message, permissions)
    }
}

private fun requestWithMessage(
    activity: FragmentActivity,
    continuation: CancellableContinuation<Boolean>,
    message: String,
    permissions: Array<out String>
) {
    requestPermissionInner(activity, continuation, message, permissions)
}

private fun requestPermissionInner(
    activity: FragmentActivity,
    continuation: CancellableContinuation<Boolean>,
    message: String,
    permissions: Array<out String>
) {
    var messageView: View? = null
    // If there is no content frame, no banner appears, but the request still runs.
    val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
    var isPermissionRequesting = true
    // The 300 ms delay skips the banner for answers that come back sooner, because both callbacks
    // clear isPermissionRequesting before the delayed add runs.
    decorView?.postDelayed({
        if (isPermissionRequesting) {
            messageView = createMessageView(activity, decorView, message)
            decorView.addView(messageView)
        }
    }, 300)

    XXPermissions.with(activity)
        .permission(permissions)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // The parent check covers a callback that arrived before the banner was added.
                if (messageView?.parent != null) {
                    decorView?.removeView(messageView)
                }
                isPermissionRequesting = false
                if (!continuation.isCancelled && allGranted) {
                    continuation.resume(true)
                }
            }

            override fun onDenied(deniedPermissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (messageView?.parent != null) {
                    decorView?.removeView(messageView)
                }
                isPermissionRequesting = false
                if (!continuation.isCancelled) {
                    // Resuming is left to the settings dialog, so the coroutine stays suspended
                    // until that dialog ends.
                    if (doNotAskAgain) {
                        requestWithSettingsDialog(activity, continuation, permissions)
                    } else {
                        continuation.resume(false)
                    }
                }
            }
        })
}

private fun requestWithSettingsDialog(activity: FragmentActivity, continuation: CancellableContinuation<Boolean>, permissions: Array<out String>) {
    showSettingsDialog(activity, continuation, permissions)
}



private fun showSettingsDialog(
    activity: FragmentActivity,
    continuation: CancellableContinuation<Boolean>,
    permissions: Array<out String>
) {
    // Lets the dismiss listener skip resuming when a button handler has already resumed or will
    // resume.
    var isDialogButtonClicked = false // 是否点击了对话框按钮
    val dialogFragment = CommonDialogFragment.builder()
        .title("权限申请")
        .message("由于申请权限时您多次拒绝权限或选择了“永久拒绝此权限”，需要去应用“设置”页面手动开启，是否前往？")
        .positiveText("去设置")
        .negativeText("取消")
        .cancelable(false)
        .setCanceledOnTouchOutside(false)
        .setOnCommonClickListener(object : CommonDialogFragment.OnCommonClickListener {
            override fun onPositiveClick() {
                isDialogButtonClicked = true // 更新标志变量
                val captureIntent = PermissionUtilsX.getSmartPermissionIntent(activity, permissions.toList())
                // Resumes with false whatever happens in settings, and shows a toast first if the
                // settings screen failed to open.
                activity.startForResult(captureIntent) { _, _, launchFailed ->
                    if (!continuation.isCancelled) {
                        if (launchFailed) {
                            ToastUtils.showShort("未能正确打开“权限设置”页面")
                        }
                        continuation.resume(false)
                    }
                }
            }

            override fun onNegativeClick() {
                isDialogButtonClicked = true // 更新标志变量
                if (!continuation.isCancelled) {
                    continuation.resume(false)
                }
            }
        })
    dialogFragment.setOnDismissListener {
        if (!isDialogButtonClicked && !continuation.isCancelled) { // 只有在没有调用onPos或onNeg的情况下才会执行，避免重复
            continuation.resume(false)
        }
    }
    dialogFragment.show(activity.supportFragmentManager)
}
