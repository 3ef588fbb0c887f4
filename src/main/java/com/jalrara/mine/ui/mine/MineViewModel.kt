/*
 * Backs the "mine" screen by loading the user's profile, account, real-name status, membership
 * level and coupon flag, then exposing the results through read-only StateFlows. Login changes
 * drive the main load, and the phone-charge load starts once at construction. A successful load
 * for a user without real-name data starts a poster fetch, which downloads the image with Glide,
 * copies it and publishes it. The "already shown today" check compares the date written by
 * recordRealNameWarnShown against today's date, so the UI must call that method for the check to
 * take effect.
 */
package com.jalrara.mine.ui.mine

import com.jalrara.base.business.utils.getProvider
import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mmkv.MMKV
import com.jalrara.base.business.bean.PhoneBillChargeResp
import com.jalrara.base.business.bean.UserInfoResp
import com.jalrara.base.business.service.cart.ICartService
import com.jalrara.base.business.service.user.IUserProvider
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.bean.LoadStatus
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.mine.R
import com.jalrara.mine.bean.CouponListReq
import com.jalrara.mine.bean.RateByLoginSuccessResp
import com.jalrara.mine.bean.RealNameAuthWarnConfigResp
import com.jalrara.mine.bean.UserAccountResp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MineViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = MineRepository()
    /**
     * Starts as Init, moves to Loading and then to LoadSuccessful or LoadError each time
     * loadMineData runs while logged in.
     */
    private val _pageState =
        MutableStateFlow<LoadStatus<MineData>>(LoadStatus.Init())
    val pageState = _pageState.asStateFlow()
    private val _cartCount = MutableStateFlow(0)
    val cartCount = _cartCount.asStateFlow()
    /**
     * Holds only the first poster that loads, because later results are ignored while this is
     * non-null.
     */
    private val _posterDrawable = MutableStateFlow(null as Drawable?)
    val posterDrawable = _posterDrawable.asStateFlow()
    private val _longPhoneCharge =
        MutableStateFlow(null as PhoneBillChargeResp.LifePhoneCharge?)
    val longPhoneCharge = _longPhoneCharge.asStateFlow()
    /**
     * Updated only on a successful load and not reset on logout, so it keeps the last loaded
     * profile.
     */
    var userInfo: UserInfoResp? = null
        private set

    init {
        viewModelScope.launch {
            // 监听登录态
            LoginManager.loginStateFlow.collectLatest {
                if (it) {
                    loadMineData()
                } else {
                    _cartCount.emit(0)
                }
            }
        }
        // Runs once per ViewModel, whatever the login state.
        loadPhoneCharge()
    }

    fun loadMineData() {
        // When logged out, nothing is emitted, so pageState keeps its previous value.
        if (LoginManager.isLoggedIn()) {
            viewModelScope.launch {
                _pageState.emit(LoadStatus.Loading(null))
                // Five requests start in parallel while the account request runs on this
                // coroutine. The rate result is awaited only inside resolveUserLevel, so it is
                // used only when that path needs it.
                val userInfoDeferred = async {
                    getProvider<IUserProvider>()!!.getUserInfo()
                }
                val r2Deferred = async {
                    repository.loadRealNameAuthForC()
                }
                val userLevelDeferred = async { repository.loadUserRateStartStatus() }
                val rateDeferred = async { repository.loadRateByLoginSuccess() }
                val couponDeferred = async { repository.loadCouponList(CouponListReq(useState = listOf("NEW"))) }
                val response = repository.loadUserAccount()
                val r1 = userInfoDeferred.await()
                val r2 = r2Deferred.await()
                val userLevelResp = userLevelDeferred.await()
                val couponResp = couponDeferred.await()
                // Only the profile, account and real-name results can fail the page. A coupon or
                // level failure just turns off the red-pack area or leaves the level null.
                if (!r1.isSuccessful() || !response.isSuccessful() || !r2.isSuccessful()) {
                    _pageState.emit(
                        LoadStatus.LoadError(
                            null,
                            message = if (!r1.isSuccessful()) {
                                r1.msg
                            } else if (!response.isSuccessful()) {
                                response.msg
                            } else {
                                r2.msg
                            }
                        )
                    )
                } else {
                    // A membership level is shown only for userType "USER". Every other type,
                    // including a null profile, gets null.
                    val userLevel = if (r1.data?.userType != "USER") {
                        null
                    } else {
                        resolveUserLevel(
                            userLevelResp,
                            rateDeferred
                        )
                    }
                    userInfo = r1.data
                    val data = MineData(
                        userInfo = r1.data,
                        userAccount = response.data,
                        isAuth = r2.data != null,
                        userLevel = userLevel,
                        isShowRedPackArea = couponResp.let { rsp ->
                            rsp.isSuccessful() && rsp.data?.records?.isNotEmpty() == true
                        }
                    )
                    _pageState.emit(LoadStatus.LoadSuccessful(data))
                    if (data.isAuth.not()) {
                        // The poster is fetched only after the success state is emitted, and only
                        // for users without real-name data.
                        loadPosterConfig()
                    }
                }
            }
        }
    }

    /**
     * Returns null unless the level-status call succeeded with data true. In that case it maps the
     * rate name case-insensitively, so "gold" gives GoldUserLevel. A null rate or an unlisted name
     * gives null. The success of the rate response itself is not checked.
     */
    private suspend fun resolveUserLevel(
        userLevelResp: BaseResponse<Boolean>,
        rateDeferred: Deferred<BaseResponse<RateByLoginSuccessResp>>
    ) = if (userLevelResp.isSuccessful() && userLevelResp.data == true) {
        val r3 = rateDeferred.await()
        if (userLevelResp.isSuccessful()) {
            when (r3.data?.userRate?.uppercase(Locale.ROOT)) {
                "GOLD" -> {
                    UserLevel.GoldUserLevel(r3.data?.iconUrl)
                }

                "PLATINUM" -> {
                    UserLevel.PlatinumUserLevel(r3.data?.iconUrl)
                }

                "SILVER" -> {
                    UserLevel.SilverUserLevel(r3.data?.iconUrl)
                }

                "COMMON" -> {
                    UserLevel.CommonUserLevel(r3.data?.iconUrl)
                }

                else -> {
                    null
                }
            }
        } else {
            null
        }
    } else {
        null
    }

    fun loadPosterConfig() {
        viewModelScope.launch {
            val response = repository.loadRealNameAuthWarnConfig()
            if (response.isSuccessful() && response.data != null && needsRealNameWarn(response.data!!)) {
                Glide.with(getApplication<Application>())
                    .load(response.data!!.posterUrl)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Non-bitmap drawables are skipped, but the target is still cleared
                            // below.
                            if (_posterDrawable.value == null && resource is BitmapDrawable) {
                                // The copy is an immutable bitmap that the app owns, so the
                                // drawable published here stays independent of the resource Glide
                                // holds for this target.
                                val copyBitmap = resource.bitmap.copy(
                                    resource.bitmap.config!!, false
                                )
                                viewModelScope.launch {
                                    _posterDrawable.emit(BitmapDrawable(getApplication<Application>().resources, copyBitmap))
                                }
                            }
                            val target = this
                            // Clearing the target after a short delay hands the loaded resource
                            // back to Glide. This is why the copy above is taken before the clear.
                            viewModelScope.launch {
                                delay(100)
                                Glide.with(getApplication<Application>()).clear(target)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    /**
     * The warning is needed only when all of these hold: the switch is 1, the user is not
     * whitelisted (isWhitelist is not 1), and a poster URL exists. In addition, when frequency is
     * 1, the date stored in MMKV must not equal today's yyyyMMdd string. With any other frequency,
     * the stored date is ignored and the warning is needed on every load.
     */
    private fun needsRealNameWarn(resp: RealNameAuthWarnConfigResp): Boolean = with(resp) {
        (onOff == 1)
                && (isWhitelist != 1)
                && !posterUrl.isNullOrEmpty()
                // 当天已展示过则不再展示
                && !(frequency == 1
                && MMKV.defaultMMKV().getString("real_name_auth_frequency", "") ==
                SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.CHINA
                ).format(Date()))
    }

    /**
     * Must use the same key, pattern and locale as needsRealNameWarn, or the once-per-day
     * comparison will never match.
     */
    fun recordRealNameWarnShown() {
        MMKV.defaultMMKV().putString(
            "real_name_auth_frequency",
            SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
        )
    }

    fun loadPhoneCharge() {
        viewModelScope.launch {
            val response = repository.loadPhoneBillChargeInfo()
            if (response.isSuccessful()) {
                // A successful response with no data emits null and clears any earlier charge
                // info. A failed response keeps the previous value.
                _longPhoneCharge.emit(response.data?.lifePhoneCharge)
            }
        }
    }

    fun loadCartCount() {
        viewModelScope.launch {
            val rsp = getProvider<ICartService>()!!.requestWaitPayOrderCount(false)
            if (rsp.isSuccessful()) {
                // A null count becomes 0. On failure, the previous count stays.
                _cartCount.emit(rsp.data ?: 0)
            }
        }
    }

    /**
     * Each subtype fixes its drawable, display name and two gradient colors, and carries only the
     * server icon URL. Platinum is the only level whose start and end colors differ.
     */
    sealed class UserLevel(
        @DrawableRes val iconRes: Int,
        val levelName: String,
        @ColorInt val colorStart: Int,
        @ColorInt val colorEnd: Int,
        open val iconUrl: String?
    ) {
        class SilverUserLevel(override val iconUrl: String?) : UserLevel(
            R.drawable.ic_mine_user_level_silver,
            "\u94f6\u724c\u4f1a\u5458",
            0xFF8BA0AF.toInt(), 0xFF8BA0AF.toInt(), iconUrl
        )

        class GoldUserLevel(override val iconUrl: String?) : UserLevel(
            R.drawable.ic_mine_user_level_gold,
            "\u91d1\u724c\u4f1a\u5458",
            0xFFEE882B.toInt(), 0xFFEE882B.toInt(), iconUrl
        )

        class PlatinumUserLevel(override val iconUrl: String?) : UserLevel(
            R.drawable.ic_mine_user_level_platinum,
            "\u94c2\u91d1\u4f1a\u5458",
            0xFFAE71FB.toInt(), 0xFF6D9FFF.toInt(), iconUrl
        )

        class CommonUserLevel(override val iconUrl: String?) : UserLevel(
            R.drawable.ic_mine_user_level_common,
            "\u666e\u901a\u4f1a\u5458",
            0xFFE9B096.toInt(), 0xFFE9B096.toInt(), iconUrl
        )
    }

    /**
     * Immutable snapshot emitted inside LoadSuccessful. userAccount and userInfo may be null even
     * on success because they are taken directly from the response data.
     */
    data class MineData(
        val userInfo: UserInfoResp?,
        val userAccount: UserAccountResp?,
        val isAuth: Boolean,
        val userLevel: UserLevel?,
        val isShowRedPackArea: Boolean
    )
}
