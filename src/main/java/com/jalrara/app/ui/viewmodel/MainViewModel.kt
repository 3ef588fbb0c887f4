/*
 * Drives the main screen's upgrade prompt, skin and start-up dialogs, and exposes the results to
 * the UI as read-only state flows. refreshAllDialogs runs one check per dialog entry in a fixed
 * order. Each check reads the user id, per-user MMKV values and network responses, then moves its
 * own entry in dialogManager to a status such as Requesting, Ready, Complete or Error. The save
 * methods write the per-user MMKV keys that those checks read back, so a dialog stays hidden once
 * it was shown or accepted. Login changes and skin listener callbacks, registered in init, feed
 * the same manager and flows.
 */
package com.jalrara.app.ui.viewmodel

import com.jalrara.base.business.utils.getProvider
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.jalrara.app.bean.BottomBarSinkConfigResp
import com.jalrara.app.bean.PopupControlReq
import com.jalrara.app.ui.activity.dialog.DialogData.CoolOffDialogData
import com.jalrara.app.ui.activity.dialog.DialogData.DelayedDialogData
import com.jalrara.app.ui.activity.dialog.DialogData.PopupDialogData
import com.jalrara.app.ui.activity.dialog.DialogData.StatusDialogData
import com.jalrara.app.ui.activity.dialog.DialogData.WaitingDialogData
import com.jalrara.app.ui.activity.dialog.MainDialogManager
import com.jalrara.app.util.upgrade.UpgradeChecker
import com.jalrara.app.util.upgrade.UpgradeInfo
import com.jalrara.base.business.service.cart.ICartService
import com.jalrara.base.business.service.user.IUserProvider
import com.jalrara.base.business.utils.DeviceIdHelper
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.home.bean.HomeData
import com.jalrara.app.skin.SkinManager
import state.DialogStatus
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = MainRepository()
    /**
     * Set by resetUpgradeInfo and checked by checkUpgrade, so once the upgrade info has been
     * cleared this view model starts no further version check.
     */
    private var started = false

    private val mutableUpgradeInfo = MutableStateFlow<UpgradeInfo?>(null)
    val upgradeInfo = mutableUpgradeInfo.asStateFlow()

    private val mutableNewUserWelfare = MutableStateFlow(false)
    val newUserWelfare = mutableNewUserWelfare.asStateFlow()

    private val mutableSkin = MutableStateFlow<BottomBarSinkConfigResp.Detail?>(null)
    val skin = mutableSkin.asStateFlow()

    private val kvStore = MMKV.defaultMMKV()
    /**
     * The checks below address these entries by the numbers 1 to 5, and each check only ever
     * updates its own number.
     */
    val dialogManager = MainDialogManager(
        listOf(
            StatusDialogData(), // 新人福利
            DelayedDialogData(), // 待支付订单
            WaitingDialogData(), // 隐私协议
            CoolOffDialogData(), // 降温节
            PopupDialogData(), // 商家推广员
        )
    )

    init {
        // 登录状态改变时
        viewModelScope.launch {
            // collectLatest cancels the handling of an older login value when a newer one arrives.
            // On logout all dialog states and the welfare flag are cleared, so the next user
            // starts fresh.
            LoginManager.loginStateFlow.collectLatest { isLoggedIn ->
                if (!isLoggedIn) {
                    // 用户退出登录
                    dialogManager.resetAll()
                    // 重置新人福利缓存数据
                    mutableNewUserWelfare.emit(false)
                } else {
                    // 用户登录
                    getProvider<IUserProvider>()?.getUserId()
                }
            }
        }

        // 监听皮肤变化
        SkinManager.addSkinListener {
            // The listener callback is not a suspend function, so the emission is moved into a
            // coroutine.
            viewModelScope.launch {
                mutableSkin.emit(it)
            }
        }
    }

    /**
     * 保存降温节期次
     */
    fun saveCoolOffFestival(coolOffFestival: HomeData.CoolOffFestival) {
        viewModelScope.launch {
            val userId = getProvider<IUserProvider>()!!
                .getUserId()
            // Values are keyed by user id, so without an id there is no key to write and the save
            // is skipped.
            if (userId.isNullOrEmpty()) return@launch
            // showFestivalDialog compares this stored version with the one from the index page and
            // completes entry 4 when they match.
            kvStore.putString("CoolOffFestival_$userId", coolOffFestival.version)
        }
    }

    /**
     * 保存订单待支付时间
     */
    fun saveOrderWaitPayTime() {
        viewModelScope.launch {
            val userId = getProvider<IUserProvider>()!!
                .getUserId()
            if (userId.isNullOrEmpty()) return@launch
            // checkOrderWaitPay reads this timestamp and keeps the unpaid-order dialog away for 15
            // minutes after it.
            kvStore.putLong("orderWaitPayCountDia_$userId", System.currentTimeMillis())
        }
    }

    /**
     * 保存更新隐私协议已同意状态
     */
    fun saveUpgradePrivacyAgreed() {
        viewModelScope.launch {
            val userId = getProvider<IUserProvider>()!!
                .getUserId()
            if (userId.isNullOrEmpty()) return@launch
            // Once this flag is true, checkPrivacyDialog completes entry 3 straight away.
            kvStore.putBoolean("upgradePrivacyDialog_$userId", true)
        }
    }

    private suspend fun checkPrivacyDialog() {
        // Returns without touching the status when the user is logged out or the manager says
        // entry 3 cannot show.
        val userId = getUserId(3)
        if (userId.isNullOrEmpty()) return

        val agreed = kvStore.getBoolean("upgradePrivacyDialog_$userId", false)
        if (agreed) {
            // 已同意隐私协议
            dialogManager.updateStatus(3, DialogStatus.Complete)
            return
        }

        // 获取用户的时间信息
        val token =
            getProvider<IUserProvider>()!!.getToken()
        if (token.isNullOrEmpty()) {
            dialogManager.updateStatus(3, DialogStatus.Complete)
            return
        }

        // The token string itself is parsed as a timestamp in this pattern, and any parse failure
        // is treated as a user who does not need the dialog.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val tokenTime = try {
            sdf.parse(token)
        } catch (_: Throwable) {
            dialogManager.updateStatus(3, DialogStatus.Complete)
            return
        }
        val upgradeTime = sdf.parse("2024-04-15 20:00:00")!!
        // Only a token time earlier than the fixed cutoff makes the dialog Ready. An equal or
        // later time completes it.
        if (tokenTime.time < upgradeTime.time) {
            // 需要显示的用户
            dialogManager.updateStatus(3, DialogStatus.Ready)
        } else {
            // 无需显示的用户
            dialogManager.updateStatus(3, DialogStatus.Complete)
        }
    }

    fun resetUpgradeInfo() {
        // Setting started here also stops any later checkUpgrade call from running. The flow is
        // reset to null so the UI drops the current prompt.
        started = true
        viewModelScope.launch {
            mutableUpgradeInfo.emit(null)
        }
    }

    suspend fun reportDeviceInfo(): BaseResponse<String> {
        val deviceId = withContext(Dispatchers.IO) {
            DeviceIdHelper.getDeviceId(getApplication())
        }
        // The non-null assertion throws if the repository gives no response, so callers get an
        // exception rather than null.
        return repository.fetchNewUserWelfareGet(deviceId)!!
    }

    /**
     * 检查更新
     */
    fun checkUpgrade() {
        if (started) return
        viewModelScope.launch {
            // Network or parse failures are printed and treated like no result, which leaves
            // upgradeInfo unchanged.
            val result = try {
                repository.fetchAppVersion()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            val updateInfo = result?.let {
                UpgradeChecker.checkUpgrade(getApplication(), it)
            } ?: return@launch
            mutableUpgradeInfo.emit(updateInfo)
        }
    }

    /**
     * 主界面所有dialog的调用都在这里触发
     */
    fun refreshAllDialogs() {
        // The checks run one after another in a single coroutine, so each one waits for the
        // network calls of the one before. An exception thrown by one of them stops all the checks
        // after it.
        viewModelScope.launch {
            showNewUserWelfare()
            checkOrderWaitPay()
            checkPrivacyDialog()
            showFestivalDialog()
            showMerchantPromoter()
        }
    }

    /**
     * 商家推广员弹窗
     */
    private suspend fun showMerchantPromoter() {
        val userId = getUserId(5)
        if (userId.isNullOrEmpty()) return

        // 只有判断为商家的用户才请求接口
        val userProvider = getProvider<IUserProvider>()!!
        // Users whose getPhone value is not "SHOP" are completed without any request.
        if (userProvider.getPhone() != "SHOP") {
            dialogManager.updateStatus(5, DialogStatus.Complete)
            return
        }

        dialogManager.updateStatus(5, DialogStatus.Requesting)
        val popupControlReq = PopupControlReq(userId, "MERCHANT_PROMOTER_POPUP")
        val response = repository.fetchPopupControl(popupControlReq)!!
        // The flag must be non-empty and must not read "false" in any letter case. For example,
        // "FALSE" completes the entry, while "1" goes on to fetch the popup content.
        if (response.isSuccessful && response.data?.merchantPromoterPopup?.isNotEmpty() == true &&
            response.data?.merchantPromoterPopup?.lowercase() != "false") {
            // 是指定用户时才请求真正的弹窗内容
            val selectionOfficerResp = repository.fetchSelectionOfficer()!!
            // The content is stored on the dialog data before the status turns Ready, so the UI
            // finds it when it shows the entry.
            if (selectionOfficerResp.code == "0" && !selectionOfficerResp.data?.popup?.popupContent.isNullOrEmpty()) {
                // 有弹窗内容时才展示弹窗
                val popupDialog = dialogManager.findDialog(5) as? PopupDialogData
                popupDialog?.popup = selectionOfficerResp.data?.popup
                dialogManager.updateStatus(5, DialogStatus.Ready)
            } else {
                dialogManager.updateStatus(5, DialogStatus.Complete)
            }
        } else {
            dialogManager.updateStatus(5, DialogStatus.Complete)
        }
    }

    /**
     * 获取用户编号
     */
    private suspend fun getUserId(index: Int): String? {
        // Callers treat null as "skip this dialog" and leave that entry's status as it is.
        if (!LoginManager.isLoggedIn()) return null
        if (!dialogManager.canShow(index)) return null
        return getProvider<IUserProvider>()!!.getUserId()
    }

    /**
     * 降温节
     */
    private suspend fun showFestivalDialog() {
        val index = 4
        val userId = getUserId(index)
        if (userId.isNullOrEmpty()) return

        dialogManager.updateStatus(index, DialogStatus.Requesting)
        val response = repository.fetchIndexPage()!!
        // A failed response and a missing festival both end up as null here and complete the
        // entry.
        val coolOffFestival = response.takeIf { it.isSuccessful }?.data?.coolOffFestival

        if (coolOffFestival == null) {
            dialogManager.updateStatus(index, DialogStatus.Complete)
            return
        }

        val version = kvStore.getString("CoolOffFestival_$userId", null)
        // A match with the version saved by saveCoolOffFestival means this period was already
        // shown to this user.
        if (version == coolOffFestival.version) {
            dialogManager.updateStatus(index, DialogStatus.Complete)
            return
        }

        if (!coolOffFestival.isShow || coolOffFestival.imgUrl.isBlank()) {
            // 无需显示降温节
            dialogManager.updateStatus(index, DialogStatus.Complete)
            return
        }

        // 加载降温节图片
        var retryCount = 0
        // Makes up to three load attempts with a one-second pause between them but not after the
        // last one. Three failures therefore take two seconds of waiting before the entry is
        // marked Error.
        var drawable: Drawable?
        do {
            drawable = loadDrawable(coolOffFestival.imgUrl)
            retryCount += 1
            if (drawable == null && retryCount < 3) {
                delay(1000)
            }
        } while (drawable == null && retryCount < 3)

        if (drawable != null) {
            // The image is attached to the festival object handed to the dialog, so the dialog can
            // show it without loading it again.
            coolOffFestival.drawable = drawable
            val coolOffDialog = dialogManager.findDialog(index) as? CoolOffDialogData
            coolOffDialog?.festival = coolOffFestival
            dialogManager.updateStatus(index, DialogStatus.Ready)
        } else {
            dialogManager.updateStatus(index, DialogStatus.Error)
        }
    }

    /**
     * 订单待支付
     */
    private suspend fun checkOrderWaitPay() {
        val index = 2
        val userId = getUserId(index)
        if (userId.isNullOrEmpty()) return

        // The default of 0 makes the first check always fall outside the window. For example, a
        // value saved at 10:00:00 and checked at 10:10:00 gives 600000 ms, which is within 900000,
        // so the entry completes.
        val time = kvStore.getLong("orderWaitPayCountDia_$userId", 0)
        if (System.currentTimeMillis() - time <= 15 * 60 * 1000) {
            // 15分钟内已弹窗
            dialogManager.updateStatus(index, DialogStatus.Complete)
            return
        }

        dialogManager.updateStatus(index, DialogStatus.Requesting)
        val cartService = getProvider<ICartService>()!!
        val response = cartService.requestWaitPayOrderCount(false)!!
        // Only a positive count of unpaid orders makes the dialog Ready. A failed request, a null
        // count or zero completes it.
        if (response.isSuccessful && response.data != null && response.data!! > 0) {
            dialogManager.updateStatus(index, DialogStatus.Ready)
        } else {
            dialogManager.updateStatus(index, DialogStatus.Complete)
        }
    }

    /**
     * 新人福利
     */
    private suspend fun showNewUserWelfare() {
        // Unlike the other checks, this one skips canShow, so it runs on every refresh while the
        // user is logged in.
        if (!LoginManager.isLoggedIn()) return

        dialogManager.updateStatusIfMatches(1, DialogStatus.Requesting, DialogStatus.Init)
        val deviceId = withContext(Dispatchers.IO) {
            DeviceIdHelper.getDeviceId(getApplication())
        }
        val response = repository.fetchNewUserWelfare(deviceId)!!
        if (!response.isSuccessful) {
            // A failed request leaves newUserWelfare as it was and only offers Init back to the
            // entry through the guarded update.
            dialogManager.updateStatusIfMatches(1, DialogStatus.Init, DialogStatus.Requesting)
            return
        }
        // A valid value of "0" or endBuy set to true both mean the activity does not exist or is
        // over, so the flag is cleared as well.
        if (response.data?.queryActivityAttrResponse?.valid == "0" || response.data?.endBuy == true) {
            // 不存在或已结束
            dialogManager.updateStatusIfMatches(1, DialogStatus.Complete, DialogStatus.Requesting)
            mutableNewUserWelfare.emit(false)
            return
        }

        // The flag is emitted even when the dialog itself ends up not showing.
        mutableNewUserWelfare.emit(true)
        // 显示弹窗
        if (dialogManager.getDialogStatus(1) == DialogStatus.Requesting) {
            if (response.data?.toReceive == "0") {
                // 可领取
                dialogManager.updateStatus(1, DialogStatus.Ready)
            } else {
                dialogManager.updateStatus(1, DialogStatus.Complete)
            }
        }
    }

    private suspend fun loadDrawable(url: String): Drawable? {
        // submit() starts the load and returns a future. get() blocks until the load finishes, so
        // it is called on the IO dispatcher, and any failure becomes null for the retry loop in
        // showFestivalDialog.
        val futureTarget = Glide.with(getApplication<Application>())
            .load(url)
            .submit()
        return withContext(Dispatchers.IO) {
            try {
                futureTarget.get()
            } catch (e: Throwable) {
                null
            }
        }
    }
}
