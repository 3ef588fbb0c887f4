/*
 * Registers the main page route with the router. init runs addRoute, which runs register, and
 * register is the only method here that calls addRouteItem.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import kotlin.jvm.JvmStatic

@Keep
public class RouterMap__TheRouter__425383474 : IRouterMapAPT {
  override fun init() {
    addRoute()
  }

  public companion object {
    public const val TAG: String = "Created by sampleauthor, and KSP Version is 1.2.2."

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    public const val ROUTERMAP: String =
        "[{\"path\":\"/page/main\",\"className\":\"com.woody.app.ui.activity.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    @JvmStatic
    public fun addRoute() {
      register()
    }

    public fun register() {
      addRouteItem(RouteItem("/page/main", "com.jalrara.app.ui.activity.MainActivity", "", ""))
    }
  }
}
