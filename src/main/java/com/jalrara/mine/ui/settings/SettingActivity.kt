/*
 * Settings screen that shows the app version, opens an about page, logs out after confirmation and
 * runs account deletion. A single click handler sends each tapped view to its action. While the
 * screen is started, the login state flow shows or hides the bottom container and the deletion
 * entry. Deletion first asks the view model whether the account can be deleted. If it can,
 * deletion is requested and the user is sent to a web page; otherwise the reason is shown in a
 * dialog.
 */
package com.jalrara.mine.ui.settings

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import mine.SettingActivityBinding
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.base.BaseBindingActivity
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.router.navigate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.lifecycleOwnerOrNull
import com.jalrara.baselibs.utils.ToastUtils

class SettingActivity : BaseBindingActivity<SettingActivityBinding>(), View.OnClickListener {
    private val viewModel: SettingsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentPaddingEnabled = false
        initViews()
        // 动态控制底部按钮显示
        val loginStateFlow = LoginManager.loginStateFlow
        // When no lifecycle owner is returned, nothing is collected and both views keep their
        // layout visibility.
        val owner = lifecycleOwnerOrNull(this)
        owner?.lifecycleScope?.launch {
            // Collection is cancelled when the screen drops below STARTED and starts again when it
            // returns, so views are updated only while the screen is visible.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginStateFlow.collect { loggedIn ->
                    getBinding().flBottomContainer.isVisible = loggedIn
                    getBinding().settingBarDestroyAccount.isVisible = loggedIn
                }
            }
        }
    }

    private fun initViews() {
        // 监听底部 Insets
        registerOnWindowInsetsChangeListener { _, bottomInset, _ ->
            // 把 bottomInset 设为底部 padding
            getBinding().flBottomContainer.apply {
                // Only the bottom padding is replaced by the inset, so the container's content
                // clears the bottom system bar while the other three paddings stay as laid out.
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    bottomInset
                )
            }
        }
        getBinding().btnLogout.setOnClickListener(this)
        getBinding().settingBarAbout.setOnClickListener(this)
        getBinding().settingBarDestroyAccount.setOnClickListener(this)
        getBinding().settingBarAbout.setValue("v${getVersionName()}")
    }

    /**
     * Returns null when the package lookup throws; flag 0 asks for no extra package details.
     */
    private fun getVersionName(): String? {
        var versionName: String? = null
        try {
            val packageManager = packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName // 获取版本名称
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    override fun onClick(v: View) {
        // Each branch compares the tapped view with a bound view; views matching no branch are
        // ignored.
        when (v) {
            getBinding().btnLogout -> {
                showLogoutDialog()
            }

            getBinding().settingBarDestroyAccount -> {
                deleteAccount()
            }

            getBinding().settingBarAbout -> {
                //关于我们
                navigate(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/aboutWe/aboutWe")
            }
        }
    }

    /**
     * 显示退出确认对话框
     */
    private fun showLogoutDialog() {
        // With cancelable(false) the dialog stays until a button is pressed, and only the positive
        // click is overridden here.
        val builder = CommonDialogFragment.builder()
            .title("确认退出？")
            .confirmText("确认")
            .cancelText("取消")
            .cancelable(false)
            .listener(object : CommonDialogFragment.OnCommonClickListener {
                override fun onPositiveClick() {
                    //退出操作
                    LoginManager.markLoggedOut()
                    // The logged-out state is marked before the screen closes.
                    finish()
                }
            })
        builder.show(supportFragmentManager)
    }

    private fun deleteAccount() {
        lifecycleScope.launch {
            //先判断能否注销
            val mLoadingDialog = LoadingDialog.showWithoutMessage(this@SettingActivity, false)
            // The eligibility call suspends while the loading dialog is shown, and the dialog is
            // dismissed before the result is read, whether it succeeded or failed.
            val canBeLogoutResponse = viewModel.canBeLogout()
            mLoadingDialog?.dismiss()
            if (!canBeLogoutResponse.isSuccessful) {
                ToastUtils.show(canBeLogoutResponse.msg)
                return@launch
            }
            val canBeLogoutResp = canBeLogoutResponse.data
            // Both null data and a false flag lead to the explanation dialog.
            if (canBeLogoutResp?.beCanLogout == true) {
                //可以注销，执行接口
                //先ait成功了再继续往下走
                mLoadingDialog?.show()
                // The same loading dialog is shown again for the deletion call; on failure a toast
                // appears and the user stays on this screen.
                val response = viewModel.userAccount()
                mLoadingDialog?.dismiss()
                if (!response.isSuccessful) {
                    ToastUtils.show(response.msg)
                    return@launch
                }
                //跳转web页面
                navigate(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/logout/logout")
            } else {
                //不能注销
                val msg = canBeLogoutResp?.msg ?: canBeLogoutResp?.desc ?: ""
                // The message is taken from msg, then from desc, then falls back to an empty
                // string when both are null.
                CommonDialogFragment.builder().title("注销账号告知").message(msg).singleButtonText("确认")
                    .cancelable(false).show(supportFragmentManager)
            }
        }
    }
}
