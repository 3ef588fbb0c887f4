/*
 * Starts the APK download through the activity's UpgradeViewModel and mirrors its progress and
 * state. It closes itself on failure, when a download it started finishes, or when sent to the
 * background.
 */
package com.jalrara.app.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding2.DialogUpgradeProgressBinding
import com.jalrara.app.ui.viewmodel.UpgradeViewModel
import com.jalrara.app.util.upgrade.UpgradeInfo
import com.jalrara.baselibs.utils.launchAndCollectIn
import com.jalrara.baselibs.widget.BaseDialogFragment

/**
 * 升级下载进度弹窗。
 *
 * 通过页面共享的 [UpgradeViewModel] 下载安装包并显示进度，可转入后台（通知栏）继续下载；
 * 下载完成后的安装由主页处理。
 */
class UpgradeDialog : BaseDialogFragment<DialogUpgradeProgressBinding>() {

    companion object {
        private const val ARG_UPGRADE_INFO = "upgradeInfo"
        private const val ARG_FINISHED = "finished"

        /**
         * @param finished 安装包已下载完成，只展示完成的进度
         */
        fun newInstance(upgradeInfo: UpgradeInfo, finished: Boolean = false): UpgradeDialog {
            // The info and the flag travel in the arguments, so they survive the fragment being
            // recreated.
            return UpgradeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_UPGRADE_INFO, upgradeInfo)
                    putBoolean(ARG_FINISHED, finished)
                }
            }
        }
    }

    /**
     * The view model is activity-scoped, so the download lives on after dismiss and the host sees
     * the same state.
     */
    private val viewModel by activityViewModels<UpgradeViewModel>()

    override fun initViews(view: View) {
        super.initViews(view)
        // Back presses and outside taps don't close the dialog; only the button or a state change
        // does.
        isCancelable = false
        val finished = requireArguments().getBoolean(ARG_FINISHED)
        binding.btnBackground.setOnClickListener {
            // 转入后台：下载进度改在通知栏中显示
            viewModel.setNotifying(true)
            dismiss()
        }
        viewModel.progress.launchAndCollectIn(viewLifecycleOwner) { binding.progressBar.currentProgress = it }
        // Failed always closes the dialog. ApkReady closes only a downloading dialog, so
        // newInstance(info, true) stays open on the full bar.
        viewModel.state.launchAndCollectIn(viewLifecycleOwner) { state ->
            if (state is UpgradeViewModel.UpgradeState.Failed ||
                (!finished && state is UpgradeViewModel.UpgradeState.ApkReady)
            ) {
                dismiss()
            }
        }
        val info = requireArguments().getParcelable<UpgradeInfo>(ARG_UPGRADE_INFO)
        // A finished dialog, or one without info, starts nothing and only shows the model's state.
        if (!finished && info != null) {
            viewModel.startDownload(info)
        }
    }
}
