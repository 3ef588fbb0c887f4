/*
 * Registers one page route with the router. The router calls init, which calls addRoute, which
 * calls register, and register passes a RouteItem pairing a path with an activity class name to
 * addRouteItem.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import kotlin.jvm.JvmStatic

@Keep
public class RouterMap__TheRouter__1139393363 : IRouterMapAPT {
  override fun init() {
    addRoute()
  }

  public companion object {
    public const val TAG: String = "Created by sampleauthor, and KSP Version is 1.2.2."

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    public const val ROUTERMAP: String =
        "[{\"path\":\"/page/login\",\"className\":\"com.woody.login.LoginActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    @JvmStatic
    public fun addRoute() {
      register()
    }

    public fun register() {
      // This call is what registers the route, and ROUTERMAP is not read anywhere in this class.
      addRouteItem(RouteItem("/page/login", "com.jalrara.login.LoginActivity", "", ""))
    }
  }
}
