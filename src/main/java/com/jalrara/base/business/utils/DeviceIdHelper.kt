/*
 * Produces a stable device identifier, prefixed by its source. Sources are tried in order: IMEI,
 * WLAN MAC, OAID, a hash of the Android ID and build fields, and finally a random UUID. The value
 * is cached in memory and in MMKV together with the package's first-install time. A stored ID is
 * reused only while that time matches, so a reinstall yields a new one. Generation runs under a
 * lock, while OAID arrives through a callback that sets volatile fields, which composeDeviceId
 * polls.
 */
package com.jalrara.base.business.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.tencent.mmkv.MMKV
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.utils.Md5Utils
import java.net.NetworkInterface
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.Logger

internal object DeviceIdHelper {

    @Volatile
    private var deviceId: String? = null

    /**
     * Set by the OAID callback whether or not a usable value came back; composeDeviceId stops
     * waiting once it is true.
     */
    @Volatile
    private var oaidReady = false

    @Volatile
    private var oaid: String? = null

    val cachedDeviceId: String?
        get() = deviceId

    /**
     * -1 means not read yet; after a successful lookup it holds firstInstallTime, so the package
     * manager is queried only once.
     */
    private var cachedInstallTime: Long = -1

    /**
     * Matches strings of one repeated character, such as "0000" or "aaaa", which isValidId
     * rejects.
     */
    private val repeatCharPattern = Pattern.compile("^(.)\\1*$")

    // ----------------- 公开设备ID（对外阻塞，返回即有值） -----------------
    fun getDeviceId(context: Context): String {
        // 1. 内存已有
        deviceId?.takeIf { it.isNotEmpty() }?.let { return it }
        // 2. 持久化已有且未卸载过
        readCachedDeviceId(context)?.let {
            // Loading from storage fills memory, so later calls return at step 1.
            deviceId = it
            return it
        }
        // 3. 真正生成（仅调一次）
        return synchronized(this) {
            // Rechecked inside the lock so concurrent first callers generate only once; the others
            // wait and receive the stored value.
            if (deviceId.isNullOrEmpty()) generateDeviceId(context) else deviceId!!
        }
    }

    private fun readCachedDeviceId(context: Context): String? {
        val mmkv = MMKV.defaultMMKV()
        val lastInstallTime = mmkv.getLong("deviceIdFlag", -1L)
        val stored = mmkv.getString("deviceId", null)
        // Either check failing forces regeneration; for example, a stored flag of 1000 fails while
        // the package now reports 2000.
        return if (stored.isNullOrEmpty() || lastInstallTime != getInstallTime(context)) {
            null
        } else stored
    }

    // ----------------- 真正生成设备ID -----------------
    private fun generateDeviceId(context: Context): String {
        val mmkv = MMKV.defaultMMKV()
        val start = System.currentTimeMillis()
        // The OAID request starts first so it can resolve while the other IDs are gathered; its
        // result matters only if composeDeviceId reaches the OAID step.
        OaidHelper { c ->
            onOaidResult(start, c)
        }.getDeviceIds(context, true, false, false)

        // IMEI
        var imei: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) null else getImei(context);
        imei = imei.takeIf { isValidId(it) }

        // WLAN MAC
        var wlanMac: String? = null
        // The MAC is read only before Android Q, and only when no valid IMEI exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && imei.isNullOrEmpty()) {
            wlanMac = getWlanMac()
        }

        // AndroidId
        var androidId: String? = null
        if ((imei.isNullOrEmpty() && wlanMac.isNullOrEmpty()) && imei.isNullOrEmpty()) {
            // The Android ID is read only when neither IMEI nor MAC produced a value.
            androidId = getAndroidId(context)
            // This specific value is treated as unusable and discarded.
            if ("9774d56d682e549c" == androidId) androidId = null
            androidId = androidId.takeIf { isValidId(it) }
        }

        // The Android ID is hashed together with build fields, so the stored ID holds an MD5 hex
        // digest rather than the raw Android ID.
        val pseudoId: String? = if (androidId.isNullOrEmpty()) null else Md5Utils.md5HexOfString(
            StringBuffer().append(androidId).append("-")
                .append(Build.BRAND).append("-")
                .append(Build.PRODUCT).append("-")
                .append(Build.DEVICE).append("-")
                .append(Build.ID).append("-")
                .append(Build.VERSION.INCREMENTAL)
                .toString()
        )

        val resultId = composeDeviceId(imei, wlanMac, pseudoId)
        val installTime = getInstallTime(context)

        mmkv.putString("deviceId", resultId)
        // Stored with the install time that readCachedDeviceId compares against.
        mmkv.putLong("deviceIdFlag", installTime)
        deviceId = resultId
        if (ApiEnvManager.testMode) {
            Logger.d("deviceId = $resultId")
        }
        return resultId
    }

    // 按 IMEI、MAC、OAID、AndroidId 的优先级组合设备ID
    private fun composeDeviceId(imei: String?, wlanMac: String?, pseudoId: String?): String {
        if (!imei.isNullOrEmpty()) {
            return "im-$imei"
        }
        if (!wlanMac.isNullOrEmpty()) {
            return "ma-${wlanMac.lowercase()}"
        }
        // 尝试用OAID
        oaid?.takeIf { it.isNotEmpty() }?.let { return "oa-$it" }
        // 最多100×20ms
        var i = 0
        // Blocks the calling thread, while it holds the lock, for up to about 2 seconds (100 × 20
        // ms) waiting for the OAID callback; if oaidReady is already set the loop is skipped.
        while (!oaidReady && i < 100) {
            Thread.sleep(20L)
            i += 1
        }
        oaid?.takeIf { it.isNotEmpty() }?.let { return "oa-$it" }
        // 兜底：伪匿名
        if (!pseudoId.isNullOrEmpty()) {
            return "ad-$pseudoId"
        }
        // A random ID differs on each generation but is persisted, so it stays fixed until the
        // install time changes.
        return randomId()
    }

    // ----------------- OAID 回调 -----------------
    private fun onOaidResult(startOn: Long, oaid: String?) {
        // Invalid values are dropped but oaidReady is still set, so the waiting loop ends early
        // and falls through to the pseudo ID.
        if (isValidId(oaid)) this.oaid = oaid
        oaidReady = true
        Logger.d("oaid = $oaid \n-> time consumed = ${System.currentTimeMillis() - startOn}ms")
    }

    // ----------------- 安装时间 -----------------
    private fun getInstallTime(context: Context): Long {
        if (cachedInstallTime > -1) return cachedInstallTime
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            cachedInstallTime = packageInfo.firstInstallTime
            return cachedInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A failed lookup returns 0 without caching it, so the next call tries again.
        return 0L
    }

    // ----------------- 各种ID获取 -----------------
    @SuppressLint("MissingPermission")
    private fun getImei(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tm.imei
            } else {
                @Suppress("DEPRECATION")
                tm.deviceId
            }
        } catch (_: Throwable) {
            // Any exception, including a missing permission, yields null so generation moves on to
            // the next source.
            null
        }
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    private fun getWlanMac(): String? {
        val all = NetworkInterface.getNetworkInterfaces()
        while (all.hasMoreElements()) {
            val networkInterface = all.nextElement()
            // Only the interface named wlan0 is used; its bytes become uppercase colon-separated
            // hex, such as "0A:1B:2C:3D:4E:5F".
            if (networkInterface.name == "wlan0") {
                val hardwareAddress = networkInterface.hardwareAddress
                val stringMac = hardwareAddress?.joinToString(":") { "%02X".format(it) }
                // These fixed addresses are rejected; any other is validated with colons removed,
                // so an all-zero address fails the repeated-character check.
                if (stringMac != "02:00:00:00:00:00" &&
                    stringMac != "00:11:22:33:44:55" &&
                    stringMac != "AA:BB:CC:DD:EE:FF" &&
                    stringMac != "FE:ED:FA:CE:BE:EF" &&
                    stringMac != "00:00:00:00:00:01" &&
                    stringMac != "00:00:00:00:00:02" &&
                    stringMac != "00:00:00:00:00:0A"
                ) return stringMac?.takeIf { isValidId(it.replace(":", "")) }
                return null
            }
        }
        return null
    }

    // 后台提前生成设备ID
    fun initOaid(context: Context) {
        // Fills the cache on an IO thread so that a later getDeviceId returns from memory instead
        // of blocking.
        CoroutineScope(Dispatchers.IO).launch {
            getDeviceId(context)
        }
    }

    // ----------------- 校验 & 随机 -----------------
    private fun isValidId(id: String?): Boolean {
        // Checks run in order: not blank, not UNKNOWN or ERROR in any case, at least 4 characters,
        // and not a single repeated character once dashes are removed, so "1-1-1-1" fails.
        if (id.isNullOrBlank()) return false
        if (id.uppercase(Locale.ROOT) == "UNKNOWN" || id.uppercase(Locale.ROOT) == "ERROR") return false
        if (id.length < 4) return false
        val realId = id.replace("-", "")
        if (realId.isBlank() || repeatCharPattern.matcher(realId).matches()) return false
        return true
    }

    private fun randomId(): String = "wd-${UUID.randomUUID()}"
}
