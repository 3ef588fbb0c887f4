/*
 * Gson model for version-update JSON, where the Android side holds a separate version list per
 * store channel (honor, huawei, official, oppo, vivo, xiaomi) and iOS holds a single list. Each
 * entry carries a version string, update text, download URL and force-update flag. Every field is
 * nullable, so missing keys deserialize as null rather than failing.
 */
package com.jalrara.app.bean

import com.google.gson.annotations.SerializedName

data class AppVersionInfo(
    @SerializedName("android")
    val android: Android?,
    @SerializedName("iOS")
    val iOS: IOS?
) {
    data class Android(
        @SerializedName("honor")
        val honor: List<Version>?,
        @SerializedName("huawei")
        val huawei: List<Version>?,
        @SerializedName("official")
        val official: List<Version>?,
        @SerializedName("oppo")
        val oppo: List<Version>?,
        @SerializedName("vivo")
        val vivo: List<Version>?,
        @SerializedName("xiaomi")
        val xiaomi: List<Version>?
    )

    data class IOS(
        @SerializedName("versions")
        val versions: List<Version>?
    )

    data class Version(
        @SerializedName("forceUpdate")
        val forceUpdate: Boolean?,
        @SerializedName("updateContent")
        val updateContent: String?,
        @SerializedName("updateUrl")
        val updateUrl: String?,
        @SerializedName("version")
        val version: String?
    )
}
