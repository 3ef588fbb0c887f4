/*
 * Registers the settings page route. init delegates through addRoute to register, which adds one
 * RouteItem mapping the path to its activity class.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import kotlin.jvm.JvmStatic

@Keep
public class RouterMap__TheRouter__487131419 : IRouterMapAPT {
  override fun init() {
    addRoute()
  }

  public companion object {
    public const val TAG: String = "Created by sampleauthor, and KSP Version is 1.2.2."

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    /**
     * Lists the same route as JSON text, but register builds its RouteItem directly and never
     * parses this string.
     */
    public const val ROUTERMAP: String =
        "[{\"path\":\"/page/settings\",\"className\":\"com.woody.mine.ui.settings.SettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    @JvmStatic
    public fun addRoute() {
      register()
    }

    public fun register() {
      addRouteItem(RouteItem("/page/settings", "com.jalrara.mine.ui.settings.SettingActivity", "", ""))
    }
  }
}
