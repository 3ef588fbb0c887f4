/*
 * Stores the Application and the config once setup runs. Reads before then get null, false or an
 * exception.
 */
package com.jalrara.baselibs.config

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The application and its [ICommonConfig], set up once at start.
 */
object ConfigHolder {
    /**
     * Both values are null until setup. isDebug then reads false, since the flags fall back to 0.
     */
    private var app: Application? = null
    private var config: ICommonConfig? = null

    @JvmStatic
    val instance: ConfigHolder get() = this

    /**
     * A second call replaces both values.
     */
    fun setup(application: Application, commonConfig: ICommonConfig) {
        app = application
        config = commonConfig
    }

    /**
     * Throws IllegalStateException with this message while app is null.
     */
    fun getAppContext(): Context = checkNotNull(app) { "ConfigHolder.setup was not called" }

    fun currentConfig(): ICommonConfig? = config

    /** A debuggable build. */
    fun isDebug(): Boolean = (app?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Whether requests may go through the system proxy: only in debuggable builds. */
    @JvmStatic
    fun enableProxy(): Boolean = isDebug()
}
