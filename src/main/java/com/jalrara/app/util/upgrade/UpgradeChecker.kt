/*
 * Decides whether the app should prompt for an upgrade, and which source to send the user to, from
 * a server-supplied AppVersionInfo; it also opens a store page or installs a downloaded APK.
 * checkUpgrade first has buildStoreVersions turn each non-empty version list into an
 * UpgradeVersions entry holding its highest parsed version. It then filters by a fixed version
 * threshold and by an ignored version kept in MMKV. It prefers the first installed store app whose
 * version is at least the official one, and otherwise falls back to the official entry alone.
 * buildUpgradeInfo merges the chosen entries into an UpgradeInfo, and every version comparison
 * uses parseVersionCode's integer encoding.
 */
package com.jalrara.app.util.upgrade

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.tencent.mmkv.MMKV
import com.jalrara.app.bean.AppVersionInfo
import com.jalrara.baselibs.utils.FileUriUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.jalrara.baselibs.utils.ToastUtils

/**
 * 应用升级检查工具类
 * 提供应用版本检查、更新提示和应用商店跳转等功能
 */
object UpgradeChecker {

   /**
    * 建立升级信息
    */
   private fun buildUpgradeInfo(
       storeVersion: UpgradeVersions?,
       appVersion: UpgradeVersions?
   ):UpgradeInfo {
       // The threshold string parses to 1*10000 + 2*100 + 1 = 10201, so the !! below cannot fail;
       // only versions above it can set the force flag.
       val maxForceVersionInt = parseVersionCode("1.2.1")
       // Elvis binds tighter than >=, so a missing version compares as 0. The force flag is read
       // from whichever list has the higher latest version, and ties go to storeVersion; e.g.
       // official 10300 vs store 10205 uses the official list.
       val forceUpdate = if (storeVersion?.latestVersionInt ?: 0 >= appVersion?.latestVersionInt ?: 0) {
           hasForceUpdate(storeVersion?.versions ?: emptyList(), maxForceVersionInt!!)
       } else {
           hasForceUpdate(appVersion?.versions ?: emptyList(), maxForceVersionInt!!)
       }
       // Fields without the new prefix come from storeVersion, the entry with no appStorePackage.
       // The new fields and the package come from appVersion and are null when it is null; only
       // storeVersion's updateUrl is carried.
       return UpgradeInfo(
           storeVersion?.latestVersionInt,
           storeVersion?.latestVersionStr,
           storeVersion?.latestVersion?.updateContent,
           storeVersion?.latestVersion?.updateUrl,
           appVersion?.latestVersionInt,
           appVersion?.latestVersionStr,
           appVersion?.latestVersion?.updateContent,
           forceUpdate,
           appVersion?.appStorePackage
       )
   }

    /**
     * 检查应用是否需要升级
     * 在IO线程中执行版本检查操作
     */
    suspend fun checkUpgrade(
        context: Context,
        info: AppVersionInfo
    ): UpgradeInfo? {
        // Read on the calling thread and captured for the IO block below.
        val packageManager = context.packageManager

        return withContext(Dispatchers.IO) {
            // Gives 10201; a parse failure would return null, meaning no upgrade.
            val maxIgnoreInt = parseVersionCode("1.2.1") ?: return@withContext null
            val storeVersions = buildStoreVersions(info)
            val maxVersionInt = getMaxVersionCode(storeVersions)
            val kv = MMKV.defaultMMKV()
            // An ignored version stored earlier under this key, or 0 when absent.
            val ignoreVersion = kv.getInt("ignoreVersion", 0)
            // maxVersionInt is the highest latest version over all entries, or Int.MIN_VALUE when
            // none parse, so an empty config returns null here. Example: a max of 10300 with 10300
            // stored is suppressed, while a max of 10300 with 10205 stored continues.
            if (maxVersionInt <= maxIgnoreInt || maxVersionInt == ignoreVersion) {
                return@withContext null
            }
            // Latest version of the official entry, or 0 if it is absent, in which case store
            // entries only need to beat the threshold.
            val storeVersionInt = storeVersions.find { it.appStorePackage == null }?.latestVersionInt ?: 0
            var upgradeInfo: UpgradeInfo? = null
            // Entries are checked in buildStoreVersions order, and the first installed store that
            // qualifies wins.
            for (version in storeVersions) {
                val pkg = version.appStorePackage
                if (pkg.isNullOrEmpty()) {
                    continue
                }
                val appVersionInt = version.latestVersionInt ?: continue
                // A store that lags the official release, or is not above 10201, is skipped; e.g.
                // with official 10300, a store at 10205 is skipped even if installed.
                if (appVersionInt < storeVersionInt || appVersionInt <= maxIgnoreInt) {
                    continue
                }
                // Store entries whose app isn't installed are passed over.
                if (isPackageInstalled(packageManager, pkg)) {
                    upgradeInfo = buildUpgradeInfo(storeVersions.find { it.appStorePackage == null },version)
                    break
                }
            }
            // With no usable store, the official entry alone is offered if it is newer than the
            // threshold; its result has null new fields and a null appStorePackage.
            if (upgradeInfo == null && (storeVersions.find { it.appStorePackage == null }?.latestVersionInt ?: 0) > maxIgnoreInt){
                upgradeInfo = buildUpgradeInfo(storeVersions.find { it.appStorePackage == null },null)
            }
            return@withContext upgradeInfo
        }
    }

    /**
     * 打开应用商店页面
     * 跳转到指定应用商店中的应用详情页面
     */
    fun openAppStore(context: Context, packageName: String) {
        try {
            // packageName names the store app that should handle the link, not the app being
            // shown.
            if (packageName.isEmpty()) return

            // 尝试使用market协议直接跳转到应用页面
            val uri = Uri.parse("market://details?id=com.jalrara.wdlife")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Restricts the intent to that store app; if it isn't installed, startActivity throws
            // ActivityNotFoundException, which the catch below logs.
            intent.setPackage(packageName)
            // Needed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 安装APK文件
     * 获取文件URI并启动安装界面
     */
    fun installApk(context: Context, apkFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val contentUri = FileUriUtils.getUriCompat(context, apkFile)
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        // Grants the receiving installer read access to the URI set as the intent data.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (throwable: Throwable) {
            // Any failure to launch, such as no activity handling the intent, shows a toast
            // instead of propagating.
            ToastUtils.show("Install failed.")
        }
    }

    /**
     * 检查版本列表中是否有强制更新标记
     * 在新版本大于忽略版本的情况下检查强制更新标记
     */
    private fun hasForceUpdate(allVersions: List<AppVersionInfo.Version>, ignoreInt: Int): Boolean {
        // Returns true at the first entry above ignoreInt that is flagged forceUpdate == true.
        // Entries with a missing or unparseable version are skipped, and a null flag counts as
        // false. E.g. with ignoreInt 10201, a forced 1.2.1 is ignored but a forced 1.3.0 (10300)
        // counts.
        for (item in allVersions) {
            val versionStr = item.version ?: continue
            val versionInt = parseVersionCode(versionStr) ?: continue
            if (versionInt > ignoreInt) {
                if(item.forceUpdate == true){
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取版本列表中最大的版本号
     */
    private fun getMaxVersionCode(allVersions: List<UpgradeVersions>):Int {
        // Int.MIN_VALUE makes an empty list, or one with only null versions, compare below any
        // threshold.
        var maxVersionInt = Int.MIN_VALUE
        allVersions.forEach { item ->
            val versionInt = item.latestVersionInt ?: return@forEach
            maxVersionInt = maxOf(maxVersionInt, versionInt)
        }
        return maxVersionInt
    }

   /**
    * 查找版本列表中最新的版本
    * 返回版本号最大的版本信息
    */
   private fun findLatestVersion(versions: List<AppVersionInfo.Version>):AppVersionInfo.Version? {
       var latestVersionInt: Int? = null
       var latestVersion: AppVersionInfo.Version? = null

       versions.forEach { item ->
           val versionStr = item.version ?: return@forEach
           val versionInt = parseVersionCode(versionStr) ?: return@forEach
           // Strict < keeps the first of equal versions, so of two "1.2" entries the earlier one
           // stays; unparseable entries are skipped, so the result is null if none parse.
           if (latestVersionInt == null || latestVersionInt!! < versionInt) {
               latestVersionInt = versionInt
               latestVersion = item
           }
       }
       return latestVersion
   }

   /**
    * 获取所有版本号列表
    */
   private fun buildStoreVersions(info: AppVersionInfo): List<UpgradeVersions> {
       // The official entry comes first, then xiaomi, oppo, vivo, honor and huawei; that order
       // decides which installed store checkUpgrade picks.
       val storeVersions = mutableListOf<UpgradeVersions>()

       // Null or empty lists add no entry. The null appStorePackage marks the official entry,
       // which checkUpgrade and buildUpgradeInfo look up with find.
       info.android?.official?.takeIf { it.isNotEmpty() }?.let { versions ->
           val storeVersion = findLatestVersion(versions)
           // Null when no version in the list parses, which later makes this entry count as 0 or
           // be skipped.
           val latestVersionInt = storeVersion?.version?.let { parseVersionCode(it) }
           val versionStr = storeVersion?.version

           storeVersions.add(
               UpgradeVersions(
                   appStorePackage = null,
                   latestVersionInt = latestVersionInt,
                   latestVersionStr = versionStr,
                   latestVersion = storeVersion,
                   versions = versions
               )
           )
       }

       info.android?.xiaomi?.takeIf { it.isNotEmpty() }?.let { versions ->
           val storeVersion = findLatestVersion(versions)
           val latestVersionInt = storeVersion?.version?.let { parseVersionCode(it) }
           val versionStr = storeVersion?.version

           // This package name is what isPackageInstalled checks and what becomes
           // UpgradeInfo.appStorePackage.
           storeVersions.add(
               UpgradeVersions(
                   appStorePackage = "com.xiaomi.market",
                   latestVersionInt = latestVersionInt,
                   latestVersionStr = versionStr,
                   latestVersion = storeVersion,
                   versions = versions
               )
           )
       }

       info.android?.oppo?.takeIf { it.isNotEmpty() }?.let { versions ->
           val storeVersion = findLatestVersion(versions)
           val latestVersionInt = storeVersion?.version?.let { parseVersionCode(it) }
           val versionStr = storeVersion?.version

           storeVersions.add(
               UpgradeVersions(
                   appStorePackage = "com.heytap.market",
                   latestVersionInt = latestVersionInt,
                   latestVersionStr = versionStr,
                   latestVersion = storeVersion,
                   versions = versions
               )
           )
       }

       info.android?.vivo?.takeIf { it.isNotEmpty() }?.let { versions ->
           val storeVersion = findLatestVersion(versions)
           val latestVersionInt = storeVersion?.version?.let { parseVersionCode(it) }
           val versionStr = storeVersion?.version

           storeVersions.add(
               UpgradeVersions(
                   appStorePackage = "com.bbk.appstore",
                   latestVersionInt = latestVersionInt,
                   latestVersionStr = versionStr,
                   latestVersion = storeVersion,
                   versions = versions
               )
           )
       }

       info.android?.honor?.takeIf { it.isNotEmpty() }?.let { versions ->
           val storeVersion = findLatestVersion(versions)
           val latestVersionInt = storeVersion?.version?.let { parseVersionCode(it) }
           val versionStr = storeVersion?.version

           storeVersions.add(
               UpgradeVersions(
                   appStorePackage = "com.hihonor.appmarket",
                   latestVersionInt = latestVersionInt,
                   latestVersionStr = versionStr,
                   latestVersion = storeVersion,
                   versions = versions
               )
           )
       }

       info.android?.huawei?.takeIf { it.isNotEmpty() }?.let { versions ->
           val storeVersion = findLatestVersion(versions)
           val latestVersionInt = storeVersion?.version?.let { parseVersionCode(it) }
           val versionStr = storeVersion?.version

           storeVersions.add(
               UpgradeVersions(
                   appStorePackage = "com.huawei.appmarket",
                   latestVersionInt = latestVersionInt,
                   latestVersionStr = versionStr,
                   latestVersion = storeVersion,
                   versions = versions
               )
           )
       }

       return storeVersions
   }

    /**
     * 将版本号字符串转换为整数表示
     * 支持不同格式的版本号：如1.2.3、1.2、1等
     */
    private fun parseVersionCode(version: String?): Int? {
        if (version.isNullOrBlank()) return null
        // Each part is read with toIntOrNull, so a non-numeric part such as "1.2.x" gives null.
        val parts = version.trim().split(".")
        return when {
            // 处理单个数字的版本号，如"1"
            parts.size == 1 -> {
                // A single number is returned unscaled, so "2" gives 2, far below "1.0", which
                // gives 10000.
                parts[0].toIntOrNull()
            }
            // 处理3个及以上部分的版本号，如"1.2.3"
            parts.size >= 3 -> {
                val patch = parts[2].toIntOrNull()
                val minor = parts[1].toIntOrNull()
                val major = parts[0].toIntOrNull()
                // 将版本号转换为整数，如1.2.3转换为10203
                if (major == null || minor == null || patch == null) null
                else major * 10000 + minor * 100 + patch
            }
            else -> {
                // 处理2部分的版本号，如"1.2"
                val minor = parts[1].toIntOrNull()
                // The patch place is 0, so "1.2" equals "1.2.0" at 10200.
                val major = parts[0].toIntOrNull()
                // 将版本号转换为整数，如1.2转换为10200
                if (major == null || minor == null)  null
                else major * 10000 + minor * 100
            }
        }
    }

    /**
     * 检查指定包名的应用是否已安装
     * 使用PackageManager查询包信息
     */
    private fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
        // Only NameNotFoundException maps to false; any other exception from getPackageInfo
        // reaches the caller.
        return try {
            // 使用GET_ACTIVITIES标志获取应用基本信息
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
