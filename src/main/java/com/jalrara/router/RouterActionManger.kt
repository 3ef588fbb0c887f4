/*
 * Lifecycle observer that holds action interceptors registered with TheRouter, keyed by action
 * name, and unregisters them all when its owner is destroyed. Both lateinit fields must be
 * assigned before onDestroy runs, or reading them throws; the other lifecycle callbacks only call
 * the default.
 */
package com.jalrara.router

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.therouter.TheRouter
import route.BaseRouteParams

class RouterActionManger : DefaultLifecycleObserver {

    /**
     * Each key is an action name, and the list holds every interceptor added under it.
     */
    lateinit var routeActions: HashMap<String, MutableList<BaseRouteParams>>
    lateinit var onDestroyCallback: () -> Unit

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    // Unregisters every stored action from the router, then drops them all.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        routeActions.keys.forEach {
            val allAction = routeActions[it]
            allAction?.forEach { i ->
                TheRouter.removeActionInterceptor(it, i)
            }
            routeActions[it]?.clear()
        }
        routeActions.clear()
        // Runs last, once every interceptor is unregistered and the map is empty.
        onDestroyCallback.invoke()
    }
}
