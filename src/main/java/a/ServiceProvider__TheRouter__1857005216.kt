/*
 * Answers the router's service lookups for the HTML preloader interface and adds no flow tasks.
 * interception returns a new WebViewHtmlPreloader only when the requested class is IHtmlPreloader
 * and no parameters are given, and otherwise returns null.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.inject.Interceptor
import com.jalrara.base.business.service.h5.IHtmlPreloader
import com.jalrara.h5.util.WebViewHtmlPreloader
import com.therouter.flow.Digraph
import kotlin.jvm.JvmStatic

@Keep
public class ServiceProvider__TheRouter__1857005216 : Interceptor {
  override fun <T> interception(
    serviceProvider: Class<T>?,
    vararg params: Any?,
  ): T? = when {
    IHtmlPreloader::class.java == serviceProvider && params.isEmpty() ->
        WebViewHtmlPreloader() as T
    else -> null
  }

  /**
   * Both this override and addFlowTask lead to configure, which is empty, so the digraph is left
   * unchanged.
   */
  override fun initFlowTask(context: Context, digraph: Digraph) {
    configure(context, digraph)
  }

  public companion object {
    public const val TAG: String = "Created by sampleauthor, and KSP Version is 1.2.2."

    public const val FLOW_TASK_JSON: String = "{}"

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic
    public fun addFlowTask(context: Context, digraph: Digraph) {
      configure(context, digraph)
    }

    // This module declares no flow tasks.
    public fun configure(context: Context, digraph: Digraph) {
    }
  }
}
