/*
 * Gets the device location through the AMap SDK and shares the result across the app.
 * ensurePermissionAndLocate drives the flow: it requests location permissions, uses a dialog and
 * the system settings page to turn on location services when they are off, runs onLocate, then
 * calls requestLocation. requestLocation wraps a single locateOnce fix with the SDK privacy flags
 * and with locatingState. A fix with a usable region goes through updateFromAMap into
 * publishLocation, which keeps it in currentLocation, emits it on locationState and saves it as
 * JSON in MMKV. All state lives in this singleton, and its coroutines run in one MainScope.
 */
package com.jalrara.base.business.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.tencent.mmkv.MMKV
import com.jalrara.base.business.R
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.baselibs.utils.JsonUtils
import com.jalrara.baselibs.utils.requestPermissions
import com.jalrara.baselibs.utils.startForResult
import com.jalrara.baselibs.widget.CommonDialogFragment

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import com.jalrara.baselibs.utils.ToastUtils

object LocationHelper {
    private val scope = MainScope()
    /**
     * Starts as null until the first publishLocation; locationState is the read-only view for
     * observers.
     */
    private val locationFlow = MutableStateFlow<LocationInfo?>(null)
    val locationState = locationFlow.asStateFlow()
    /**
     * Minimum time locatingState stays true. For example, a fix that takes 400 ms still shows as
     * locating for another 1100 ms.
     */
    private val minLocateMillis = 1500L
    private var currentLocation: LocationInfo? = null
    /**
     * Set when requestLocation starts and read in its finally block to work out how long the fix
     * took.
     */
    private var locateStartMillis = 0L

    // 最近一次的定位结果
    fun getLatestLocation(): LocationInfo? = currentLocation

    // 格式化位置
    fun formatArea(locationInfo: LocationInfo?): String {
        return locationInfo?.let {
            // Takes the first non-empty value of area, city, province and name. For example, area
            // "" and city "X" gives "X". A null locationInfo, or all four empty, gives "未定位".
            it.area.orEmpty().ifEmpty { it.city.orEmpty() }.ifEmpty { it.province.orEmpty() }.ifEmpty { it.name.orEmpty() }
        }?.ifEmpty { "未定位" } ?: "未定位"
    }

    /**
     * True from the start of requestLocation until at least minLocateMillis have passed and the
     * fix has ended.
     */
    private val locatingFlow = MutableStateFlow(false)
    val locatingState = locatingFlow.asStateFlow()

    //询问是否去开启定位
    @SuppressLint("InlinedApi")
    private suspend fun askEnableGps(activity: FragmentActivity): Boolean {
        return suspendCancellableCoroutine { cont ->
            // 是否已经回调过结果
            var isCallBack = false
            val dialog = CommonDialogFragment.newInstance()
                .setTitle("提示")
                .setMessage("GPS定位开关未打开，是否前往开启?")
                .setPositiveText("前往")
                .setCancelText("取消")
                .setCancelableOutside(false)
                .setOnCommonClickListener(object : CommonDialogFragment.OnCommonClickListener {
                    override fun onCancelClick() {
                        isCallBack = true
                        if (!cont.isCancelled) {
                            cont.resume(false)
                        }
                    }

                    override fun onPositiveClick() {
                        isCallBack = true
                        if (!cont.isCancelled) {
                            cont.resume(true)
                        }
                    }
                })
            // 监听关闭
            dialog.setOnDismissListener {
                // isCallBack is set by both buttons, so a dismissal after a button click does not
                // resume the continuation a second time. Closing the dialog any other way counts
                // as "no".
                if (!cont.isCancelled && !isCallBack) {
                    cont.resume(false)
                }
            }
            dialog.show(activity.supportFragmentManager)
            // If the waiting coroutine is cancelled, the dialog is closed as well, so it is not
            // left on screen.
            cont.invokeOnCancellation { dialog.dismissAllowingStateLoss() }
        }
    }

    // 检测是否开启了定位服务（GPS或网络定位）
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Counts as enabled when either the GPS or the network provider is on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @SuppressLint("InlinedApi")
    private suspend fun openLocationSettings(activity: FragmentActivity): Boolean {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

        return suspendCancellableCoroutine { cont ->
            activity.startForResult(intent) { _, _, isTimeout ->
                if (!cont.isCancelled) {
                    // The result code and data are ignored, and only a timeout counts as failure.
                    // The caller therefore checks isLocationEnabled again afterwards.
                    cont.resume(!isTimeout)
                }
            }
        }
    }

    /**
     * 根据高德地图的定位信息构建并发布最新的位置信息。
     *
     * @param amapLocation 高德地图的定位结果，包含经纬度、地址等信息。
     */
    fun updateFromAMap(amapLocation: AMapLocation) {
        // The wgs84 fields receive the same latitude and longitude with no conversion. name and
        // address both take the address, and townName takes aoiName.
        val locationInfo = LocationInfo(
            name = amapLocation.address,
            address = amapLocation.address,
            area = amapLocation.district,
            city = amapLocation.city,
            latitude = amapLocation.latitude,
            wgs84Latitude = amapLocation.latitude,
            longitude = amapLocation.longitude,
            wgs84Longitude = amapLocation.longitude,
            townName = amapLocation.aoiName,
            province = amapLocation.province
        )
        publishLocation(locationInfo)
    }

    /**
     * 发布最新的位置信息。
     *
     * 该方法会在有新的位置信息时，将位置信息更新到流发射器中，并保存到MMKV中。
     *
     * @param locationInfo [LocationInfo] 对象，包含最新的位置信息。
     */
    fun publishLocation(locationInfo: LocationInfo) {
        // Only a result that differs from the current one is emitted and saved. currentLocation is
        // updated at once, even though the emit and the write happen later in the coroutine.
        if (locationInfo != currentLocation) {
            // 有新的定位结果
            currentLocation = locationInfo
            // Emits on the main scope, then moves the MMKV write to the IO dispatcher.
            scope.launch {
                // 新定位结果发射给消费者
                locationFlow.emit(currentLocation)
                // 持久化到MMKV
                withContext(Dispatchers.IO) {
                    MMKV.defaultMMKV().putString("locationInfo", JsonUtils.toJson(locationInfo))
                }
            }
        }
    }

    suspend fun requestLocation(context: Context): AMapLocation? {
        // The SDK privacy consent flags are turned on only for this fix. The finally block turns
        // them off again, whether the fix succeeds or throws.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        locatingFlow.emit(true)
        locateStartMillis = SystemClock.elapsedRealtime()
        return try {
            locateOnce(context)
        } finally {
            AMapLocationClient.updatePrivacyShow(context, false, false)
            AMapLocationClient.updatePrivacyAgree(context, false)
            val elapsed = SystemClock.elapsedRealtime() - locateStartMillis
            // 定位状态至少保持 minLocateMillis，不足时延迟发出结束状态
            if (elapsed < minLocateMillis) {
                // When the fix ends early, the remaining time is waited in a separate coroutine,
                // so the caller gets its result without waiting.
                scope.launch {
                    delay(minLocateMillis - elapsed)
                    locatingFlow.emit(false)
                }
            } else {
                locatingFlow.emit(false)
            }
        }
    }

    /**
     * 使用高德地图客户端获取一次定位信息。
     *
     * @param context [Context] 上下文，用于初始化定位客户端。
     * @return [AMapLocation] 本次定位的结果；定位成功且有有效区域信息时会同时发布为最新位置。
     */
    private suspend fun locateOnce(
        context: Context
    ): AMapLocation? {
        // Resumes exactly once from the location callback, or with the exception if building or
        // starting the client throws.
        return suspendCancellableCoroutine { cont ->
            try {
                val client = AMapLocationClient(context.applicationContext).apply {
                    val option = AMapLocationClientOption().apply {
                        // 单次定位
                        setOnceLocation(true)
                        setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    }
                    // 开始单次定位
                    setLocationOption(option)
                    startLocation()
                }

                // 设置定位回调
                client.setLocationListener { aMapLocation ->
                    if (aMapLocation.errorCode == 0) {
                        // The fix is valid if any of district, city, province or aoiName is
                        // non-empty. Only then is it published; an error or empty region leaves
                        // currentLocation unchanged.
                        val isLocationValid = !aMapLocation.run {
                            district.orEmpty().ifEmpty { city.orEmpty() }.ifEmpty { province.orEmpty() }.ifEmpty { aoiName.orEmpty() }
                        }.isNullOrEmpty()
                        if (isLocationValid) {
                            updateFromAMap(aMapLocation)
                        }
                    }
                    // The client is destroyed after each fix. The AMapLocation is returned even
                    // when errorCode is non-zero, so callers must check it.
                    client.onDestroy()
                    cont.resume(aMapLocation)
                }
                // Cancellation stops the location request on the client.
                cont.invokeOnCancellation {
                    client.stopLocation()
                }
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }

    /**
     * 确保应用程序具有必要的权限并定位
     *
     * 该函数是一个挂起函数，先申请定位权限；若定位服务未开启，则询问用户并打开定位设置页。
     * 条件满足后执行回调，再进行一次定位。
     *
     * @param activity 使用的Activity，用于执行权限请求等操作。
     * @param onLocate 获得所有必要权限且定位服务已开启后、开始定位前执行的回调函数。
     * @return 定位结果；权限未授予、定位服务未开启或定位出错时返回 null。
     */
    suspend fun ensurePermissionAndLocate(activity: FragmentActivity, onLocate: () -> Unit): AMapLocation? {
        val message = activity.getString(R.string.message_permission_location)
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Returns null at once if the permissions are refused; no location services prompt is
        // shown.
        val granted = requestPermissions(activity, message, *permissions)
        if (!granted) return null
        if (!isLocationEnabled(activity)) {
            val openGps = askEnableGps(activity)
            if (!openGps) return null
            // Reached only after the user chose "前往" in the dialog. Even after the settings page
            // opens, the function returns null if location services are still off.
            val opened = openLocationSettings(activity)
            if (!opened) {
                ToastUtils.show("未能打开“定位设置页”")
                return null
            }
            if (!isLocationEnabled(activity)) return null
        }
        onLocate()
        // Any exception from requestLocation is printed and turned into null. locatingState is
        // still reset by the finally block in requestLocation.
        return try {
            requestLocation(activity)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
