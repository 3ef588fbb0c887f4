/*
 * Replaces Application.onCreate under Robolectric so the app starts with TheRouter set up and its
 * manifest providers created. A direct executor makes TheRouter's work run on the calling thread,
 * the current application is handed to TheRouter, and every provider the package declares is built
 * and attached.
 */
package support

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.common.util.concurrent.MoreExecutors
import com.therouter.setContext
import com.therouter.setThreadPoolExecutor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

/**
 * The start of the app as on a device, in the Robolectric host (robolectric.properties names this
 * shadow): the content providers that the manifest declares are created before the application's
 * own onCreate code runs (its super.onCreate() call lands here); Robolectric itself creates them
 * only when first asked for. TheRouter's start-up tasks run in order on the calling thread, so
 * the router is ready when App asks it for services. Each test is a new process for the app, but
 * the JVM keeps TheRouter's static copy of the previous test's application: it is set anew.
 */
@Implements(Application::class)
class ShadowAppStart : ShadowApplication() {
    @RealObject
    private lateinit var app: Application

    @Implementation
    fun onCreate() {
        // A direct executor service runs each submitted task before submit returns.
        setThreadPoolExecutor(MoreExecutors.newDirectExecutorService())
        setContext(app)
        // providers is null when the manifest declares none, hence the safe call.
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        // Each provider needs a public no-argument constructor; attachInfo binds it to the app and
        // its manifest info, and ContentProvider.attachInfo calls the provider's onCreate.
        providers?.forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, info)
        }
    }
}
