/*
 * Tracks activities through lifecycle callbacks: an activity enters the list when created and
 * leaves when destroyed, so exitApp can finish every one still alive.
 */
package com.jalrara.baselibs.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's live activities (registered on the application), so the app can close them all.
 */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    companion object {
        @JvmStatic
        val instance = ActivityManager()
    }

    private val activities = mutableListOf<Activity>()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Finishes every live activity, which ends the app's UI. */
    fun exitApp() {
        // Finishes a copy of the list, so a removal during the loop cannot disturb it.
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
