/*
 * Makes the WeChat OpenSDK find WeChat installed on the Robolectric device and answer through a
 * recording content provider. install clears earlier requests, installs the package, registers the
 * provider, and only then registers the app's WeChat API.
 */
package support

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import com.jalrara.base.business.utils.WeChatHelper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/**
 * WeChat on the test device: the package with WeChat's signature and an OpenSDK version, and the
 * content provider through which the OpenSDK hands WeChat its requests (recorded in [requests] as
 * the request's name and its arguments). The app's WeChat API is registered against it.
 */
object FakeWeChat {
    /**
     * Cleared by each install; each entry is the last path segment of a query's URI with its
     * selection arguments.
     */
    val requests = mutableListOf<Pair<String, List<String?>>>()

    fun install(context: Context) {
        requests.clear()
        // Read from the SDK class by reflection, so the installed package carries the value the
        // SDK itself holds.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        val info = PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28001000) }
            }
        }
        shadowOf(context.packageManager).installPackage(info)
        ShadowContentResolver.registerProviderInternal("com.tencent.mm.sdk.comm.provider", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String?>?, sort: String?): Cursor {
                // A query without selection arguments is recorded with an empty list.
                requests += uri.lastPathSegment!! to args.orEmpty().toList()
                // A cursor with a single result column and no rows.
                return MatrixCursor(arrayOf("result"))
            }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        })
        // Registered last, so the registration finds the package and the provider already in
        // place.
        WeChatHelper.register(context)
    }
}
