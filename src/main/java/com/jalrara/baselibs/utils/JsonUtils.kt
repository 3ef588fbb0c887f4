/*
 * Holds one shared Gson that sends String values through StringTypeAdapter, and getGson and toJson
 * both return or use that same instance.
 */
package com.jalrara.baselibs.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonUtils {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(String::class.java, StringTypeAdapter())
        .create()

    fun getGson(): Gson {
        return gson
    }

    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }
}
