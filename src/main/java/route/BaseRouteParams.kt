/*
 * Base for route parameter objects acting as TheRouter action interceptors. Each carries an extras
 * Bundle, and by default onInterceptRoute returns false.
 */
package route

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import com.therouter.router.Navigator
import com.therouter.router.action.interceptor.ActionInterceptor

/**
 * 路由参数基类
 *
 */
abstract class BaseRouteParams : ActionInterceptor() {
    var extras = Bundle()
    @CallSuper
    open fun onInterceptRoute(context: Context, navigator: Navigator): Boolean = false

    open fun onReset() {}
}
