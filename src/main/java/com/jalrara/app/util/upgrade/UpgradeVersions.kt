package com.jalrara.app.util.upgrade

import com.jalrara.app.bean.AppVersionInfo

/**
 * 升级版本数据
 */
data class UpgradeVersions(
    val appStorePackage: String?,
    val latestVersionInt: Int?,
    val latestVersionStr: String?,
    val latestVersion: AppVersionInfo.Version?,
    val versions: List<AppVersionInfo.Version>
)
