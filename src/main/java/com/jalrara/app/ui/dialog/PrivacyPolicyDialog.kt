/*
 * Presents privacy consent as a bottom sheet with two rich-text blocks, whose marked titles open
 * the policy or agreement web pages built from ApiEnvManager.remoteConfigUrl plus a fixed path.
 * Declining exits the whole app through ActivityManager. Agreeing requires the checkbox to be
 * ticked, then runs onAgreed before dismissing. onCreateDialog supplies a BottomSheetDialog, which
 * is what provides the sheet container that onViewCreated restyles.
 */
package com.jalrara.app.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.utils.ActivityManager
import com.jalrara.baselibs.utils.RichTextHelper
import com.jalrara.baselibs.widget.BaseDialogFragment
import com.jalrara.router.RouteNavigator
import com.jalrara.wdlife.R
import app.binding2.DialogPrivacyUpgradeBinding
import com.jalrara.baselibs.utils.ToastUtils

class PrivacyPolicyDialog : BaseDialogFragment<DialogPrivacyUpgradeBinding>() {
    var onAgreed: () -> Unit = {}

    /**
     * 点击隐私政策会打开隐私政策页面。
     *
     * @param view 按钮
     */
    private fun openPrivacyPolicy(view: View) {
        RouteNavigator.openWebPage(
            ApiEnvManager.remoteConfigUrl + "/wdlifeApp/protocol/secret.html"
        )
    }

    /**
     * 点击隐私政策会打开隐私政策页面。
     *
     * @param view 按钮
     */
    private fun openPrivacyPolicyLink(view: View) {
        // Opens the same page as openPrivacyPolicy, but this one is wired to the title in the
        // checkbox line rather than the main content text.
        RouteNavigator.openWebPage(
            ApiEnvManager.remoteConfigUrl + "/wdlifeApp/protocol/secret.html"
        )
    }

    /**
     * 点击《用户服务协议》会打开对应网页。
     * @param view 视图
     */
    private fun openUserAgreement(view: View) {
        RouteNavigator.openWebPage(
            ApiEnvManager.remoteConfigUrl + "/wdlifeApp/protocol/server.html"
        )
    }

    /**
     * 点击后退出应用。
     *
     * @param view 触发退出动作的视图
     */
    private fun exitApp(view: View) {
        ActivityManager.instance.exitApp()
    }

    /**
     * 校验勾选状态，通过后触发同意回调并关闭对话框。
     *
     * @param view 触发同意动作的视图
     */
    private fun handleAgreeClick(view: View) {
        // If the box is unchecked, only a toast appears: the dialog stays open and onAgreed is not
        // called.
        if (!binding.checkboxPrivacy.isChecked) {
            ToastUtils.i("请先阅读并同意我们的协议")
            return
        }
        // The callback runs while the dialog is still showing, and dismiss follows only after it
        // returns.
        onAgreed()
        dismiss()
    }

    /**
     * 在视图创建后初始化文案和点击监听。
     *
     * @param view 根视图
     * @param savedInstanceState 保存的状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 将底部 sheet 的背景设为透明
        val dialog = getDialog()
        if (dialog != null) {
            // design_bottom_sheet is the container view of the Material BottomSheetDialog. If
            // either the dialog or that view is null, the default background stays.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.background = ColorDrawable()
            }
        }

        // 0xFF02D47C is larger than Int.MAX_VALUE, so Kotlin types it as a Long, and toInt() is
        // needed to pass it as the colour argument.
        RichTextHelper.newBuilder(requireActivity(), getString(R.string.privacy_upgrade_dialog_content))
            .append("《隐私政策》")
            .setColor(0xFF02D47C.toInt())
            .setClickListener { openPrivacyPolicy(it) }
            .applyTo(binding.tvDialogContent)

        RichTextHelper.newBuilder(requireActivity(), "我已阅读并同意《隐私政策》《用户服务协议》")
            .append("《隐私政策》")
            .setColor(0xFF02D47C.toInt())
            .setClickListener { openPrivacyPolicyLink(it) }
            .append("《用户服务协议》")
            .setColor(0xFF02D47C.toInt())
            .setClickListener { openUserAgreement(it) }
            .applyTo(binding.tvPrivacy)

        // Disagree does not just dismiss the dialog; it ends the app.
        binding.btnDisagree.setOnClickListener { exitApp(it) }
        binding.btnAgree.setOnClickListener { handleAgreeClick(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireActivity())
    }
}
