package com.jalrara.app.util.upgrade

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 升级信息
 */
@Parcelize
class UpgradeInfo(
    val versionCode: Int?,
    val versionName: String?,
    val updateContent: String?,
    val updateUrl: String?,
    val newVersionCode: Int?,
    val newVersionName: String?,
    val newUpdateContent: String?,
    val forceUpdate:Boolean,
    val appStorePackage:String?,
) : Parcelable
