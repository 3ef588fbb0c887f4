/*
 * The file-level JvmName puts these top-level functions in the class
 * TheRouterServiceProvideInjecter. trojan hands one instance of each module's provider to the
 * router's injector. addFlowTask forwards a single context and digraph to every provider's static
 * addFlowTask, and initDefaultRouteMap has each route-map class add its routes.
 */
@file:JvmName("TheRouterServiceProvideInjecter")

package a

import android.content.Context
import com.therouter.TheRouter
import com.therouter.flow.Digraph

/*
 * What TheRouter's Gradle plugin generates into this class (no Gradle runs here): the service
 * providers, their flow tasks and the route tables of the app's modules. TheRouter calls these
 * while it initialises.
 */

/** True: the registrations below are present, so TheRouter does not scan the APK for them. */
@JvmField
var asm = true

/**
 * A fresh instance of each provider is created on every call; the CustomerService one answers only
 * ICustomerService requests that carry no parameters.
 */
fun trojan() {
    TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__1665836855())
    TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__1857005216())
    TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__243720817())
    TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__2048385778())
    TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__CustomerService())
    TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__487131419())
}

/**
 * Empty body: no fields of obj are filled by this function.
 */
fun autowiredInject(obj: Any) {
}

fun addFlowTask(context: Context, digraph: Digraph) {
    ServiceProvider__TheRouter__1665836855.addFlowTask(context, digraph)
    ServiceProvider__TheRouter__1857005216.addFlowTask(context, digraph)
    ServiceProvider__TheRouter__243720817.addFlowTask(context, digraph)
    ServiceProvider__TheRouter__2048385778.addFlowTask(context, digraph)
    ServiceProvider__TheRouter__CustomerService.addFlowTask(context, digraph)
    ServiceProvider__TheRouter__487131419.addFlowTask(context, digraph)
}

fun initDefaultRouteMap() {
    RouterMap__TheRouter__1139393363.addRoute()
    RouterMap__TheRouter__1857005216.addRoute()
    RouterMap__TheRouter__425383474.addRoute()
    RouterMap__TheRouter__487131419.addRoute()
}
