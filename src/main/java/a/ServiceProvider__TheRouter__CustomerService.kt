/*
 * Lets TheRouter's service lookup hand out the customer-service implementation. TheRouter offers
 * each registered Interceptor a requested class, and this one answers only for ICustomerService.
 * Both flow-task entry points, the override and the static one, lead to the empty configure, so no
 * startup tasks come from here.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.inject.Interceptor
import com.jalrara.base.business.service.customer_service.ICustomerService
import com.jalrara.customer_service.CustomerServiceImpl
import com.therouter.flow.Digraph
import kotlin.jvm.JvmStatic

/**
 * The customer_service module's provider, written by hand in the form of the generated ones:
 * supplies ICustomerService; any other requested class, or any call with parameters, yields null
 * so another provider can answer.
 */
@Keep
public class ServiceProvider__TheRouter__CustomerService : Interceptor {
  /**
   * Matching is by exact Class equality, so a null class, a subtype or any parameter at all falls
   * through to null.
   */
  override fun <T> interception(
    serviceProvider: Class<T>?,
    vararg params: Any?,
  ): T? = when {
    // A new CustomerServiceImpl is built on every matching call; the cast is unchecked but matches
    // the compared class.
    ICustomerService::class.java == serviceProvider && params.isEmpty() -> CustomerServiceImpl() as T
    else -> null
  }

  override fun initFlowTask(context: Context, digraph: Digraph) {
    configure(context, digraph)
  }

  public companion object {
    public const val TAG: String = "Created by sampleauthor, and KSP Version is 1.2.2."

    /**
     * Empty JSON object, matching the empty configure() below.
     */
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
