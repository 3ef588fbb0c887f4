/*
 * Holds one page read from JSON by Gson, with each property filled from the key named in its
 * SerializedName annotation.
 */
package com.jalrara.home.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, because a key missing from the JSON leaves its property null.
 */
data class HomePage(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("scene")
    val scene: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("pageStatus")
    val pageStatus: String?,
    @SerializedName("schedulePublishTime")
    val schedulePublishTime: String?,
    @SerializedName("components")
    val components: List<Component>?
)
