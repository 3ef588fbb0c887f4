/*
 * Shows update notes for an UpgradeInfo passed in through the fragment arguments, so the info
 * survives recreation. The user can update, open the official-channel link, or skip the version.
 * The two version codes, each defaulting to 0 when null, decide which notes appear, whether the
 * official-channel link is visible, and whether updating goes to the app store or to the
 * UpgradeDialog progress dialog. Skipping stores the larger code under the MMKV key ignoreVersion,
 * and the skip button is hidden when forceUpdate is set.
 */
package com.jalrara.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.tencent.mmkv.MMKV
import com.jalrara.app.util.upgrade.UpgradeChecker
import com.jalrara.app.util.upgrade.UpgradeInfo
import com.jalrara.baselibs.widget.BaseDialogFragment
import app.binding2.UpgradeBinding
import kotlin.math.max

/**
 * 升级弹窗。
 *
 * 展示更新内容，支持强制升级与忽略当前版本。
 */
class UpgradeDialog2 : BaseDialogFragment<UpgradeBinding>() {
    companion object UpgradeDialogFactory {
        private const val ARG_UPGRADE_INFO = "upgradeInfo"

        /**
         * 创建升级弹窗实例。
         *
         * @param upgradeInfo 升级信息模型
         * @return 升级弹窗实例
         */
        fun create(upgradeInfo: UpgradeInfo): UpgradeDialog2 {
            return UpgradeDialog2().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_UPGRADE_INFO, upgradeInfo)
                }
            }
        }
    }

    private var upgradeInfo: UpgradeInfo? = null

    /**
     * 处理忽略当前版本逻辑。
     *
     * @param view 触发忽略动作的视图
     */
    private fun handleIgnoreVersionClick(versionCode: Int, newVersionCode: Int, view: View) {
        // 写回需要忽略的版本号
        MMKV.defaultMMKV().putInt("ignoreVersion", max(versionCode, newVersionCode))
        // The larger of the two codes is stored before closing. For example, versionCode 10 and
        // newVersionCode 12 store 12.
        dismiss()
    }

    /**
     * 处理升级/下载逻辑。
     *
     * @param upgradeInfo 升级信息
     * @param view 触发升级动作的视图
     */
    private fun handleUpdateClick(upgradeInfo: UpgradeInfo, view: View) {
        val versionCode = upgradeInfo.versionCode ?: 0
        val newVersionCode = upgradeInfo.newVersionCode ?: 0
        val appStorePackage = upgradeInfo.appStorePackage
        // The store route is taken only when a package is given and newVersionCode is at least
        // versionCode. For example, versionCode 5 with newVersionCode 3 falls through to the URL
        // branch. With neither a package nor a non-blank updateUrl, the tap does nothing and the
        // dialog stays open.
        if (!appStorePackage.isNullOrEmpty() && newVersionCode >= versionCode) {
            openDownloadUrl(upgradeInfo)
            dismiss()
        } else {
            // 判断下载地址
            if (!upgradeInfo.updateUrl.isNullOrBlank()) {
                showUpgradeProgress(upgradeInfo)
            }
        }
    }

    /**
     * 处理跳转升级（链接点击）。
     */
    private fun handleLinkClick(upgradeInfo: UpgradeInfo, view: View) {
        if (!upgradeInfo.updateUrl.isNullOrBlank()) {
            showUpgradeProgress(upgradeInfo)
        }
    }

    /**
     * 拉起内置升级进度弹窗。
     */
    private fun showUpgradeProgress(info: UpgradeInfo) {
        // requireActivity throws if the fragment is detached. The progress dialog is shown on the
        // activity's manager under the tag upgradeProgress, and then this dialog closes.
        val manager = requireActivity().supportFragmentManager
        UpgradeDialog.newInstance(info).show(manager, "upgradeProgress")
        dismiss()
    }

    /**
     * 绑定升级信息并配置按钮行为。
     *
     * @param info 升级信息模型
     */
    private fun bindUpgradeInfo(info: UpgradeInfo) {
        val versionCode = info.versionCode ?: 0
        val newVersionCode = info.newVersionCode ?: 0
        // 两个版本号相同时显示“官方渠道”入口，否则隐藏。
        binding.tvUpgradeOfficialChannel.isVisible = (versionCode == newVersionCode)

        // versionCode 不小于 newVersionCode 时展示 updateContent，否则展示 newUpdateContent。
        val content = if (versionCode >= newVersionCode) {
            info.updateContent
        } else {
            info.newUpdateContent
        }
        // Worked example: with codes 8 and 8, the official-channel link shows and updateContent is
        // used. With 7 and 9, the link hides and newUpdateContent is used.
        binding.tvContent.text = content

        // 非强制更新时显示维持当前版本
        binding.btnDisagree.isVisible = !info.forceUpdate
        // The codes captured here are already defaulted, so a missing code counts as 0 in the
        // stored maximum.
        binding.btnDisagree.setOnClickListener { handleIgnoreVersionClick(versionCode, newVersionCode, it) }
        binding.btnUpgrade.setOnClickListener { handleUpdateClick(info, it) }
        binding.tvUpgradeOfficialChannel.setOnClickListener { handleLinkClick(info, it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set before the dialog is returned, so back presses and outside taps never close this
        // prompt; only its buttons do.
        isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = arguments?.getParcelable<UpgradeInfo>(ARG_UPGRADE_INFO)
        if (info == null) {
            // Without an UpgradeInfo in the arguments nothing can be shown, so the dialog closes,
            // tolerating a state that has already been saved.
            dismissAllowingStateLoss()
            return
        }
        upgradeInfo = info
        bindUpgradeInfo(info)
    }

    /**
     * 有应用商店包名时跳转到应用商店。
     *
     * @param info 升级信息
     */
    private fun openDownloadUrl(info: UpgradeInfo) {
        // Does nothing when appStorePackage is null; handleUpdateClick only calls this after
        // checking the package is non-empty.
        info.appStorePackage?.let { UpgradeChecker.openAppStore(requireActivity(), it) }
    }
}
