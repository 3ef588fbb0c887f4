/*
 * Registers two page routes with the router through the same chain as the other route maps: init
 * calls addRoute, which calls register. Each addRouteItem call adds one path-to-activity entry, so
 * the page can be opened by its path without the caller naming the class.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import kotlin.jvm.JvmStatic

@Keep
public class RouterMap__TheRouter__1857005216 : IRouterMapAPT {
  override fun init() {
    addRoute()
  }

  public companion object {
    public const val TAG: String = "Created by sampleauthor, and KSP Version is 1.2.2."

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    public const val ROUTERMAP: String =
        "[{\"path\":\"/page/web\",\"className\":\"com.woody.h5.ui.WebViewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/page/privacyWeb\",\"className\":\"com.woody.h5.ui.PrivacyWebViewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    @JvmStatic
    public fun addRoute() {
      register()
    }

    public fun register() {
      // There is one call per path, so removing a call drops just that page.
      addRouteItem(RouteItem("/page/web", "com.jalrara.h5.ui.WebViewActivity", "", ""))
      addRouteItem(RouteItem("/page/privacyWeb", "com.jalrara.h5.ui.PrivacyWebViewActivity", "", ""))
    }
  }
}
