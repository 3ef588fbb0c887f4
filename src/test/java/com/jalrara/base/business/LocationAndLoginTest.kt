/*
 * Tests LocationHelper, DeviceIdHelper and LoginManager, whose state is held both in memory and in
 * the default MMKV store. Publishing a location is checked through the locationState flow and the
 * stored JSON. requestLocation is checked with a GPS fix simulated on Robolectric's
 * LocationManager shadow, and the permission path with a denied request. Coroutines run on
 * MainScope, so idle() or waitFor must come before their results are read.
 */
package com.jalrara.base.business

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.utils.DeviceIdHelper
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.utils.JsonUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.idle
import support.waitFor

@RunWith(RobolectricTestRunner::class)
class LocationAndLoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mmkv get() = MMKV.defaultMMKV()

    @Test
    fun aPublishedLocationIsStoredAndEmittedOnce() {
        val emitted = mutableListOf<LocationInfo?>()
        // The collector first receives the current value; idle() delivers it and clear() drops it,
        // so only new emissions are counted.
        val job = MainScope().launch { LocationHelper.locationState.collect { emitted += it } }
        idle()
        emitted.clear()
        // The nanoTime addrId makes this location differ from any value already held, so the first
        // publish is sure to emit.
        val info = LocationInfo(name = "春熙路", city = "成都", latitude = 30.65, longitude = 104.08, addrId = "${System.nanoTime()}")
        LocationHelper.publishLocation(info)
        // An equal copy is published but not emitted a second time.
        LocationHelper.publishLocation(info.copy())
        // The MMKV write may land later than the emission, so it is awaited.
        waitFor { mmkv.getString("locationInfo", null) == JsonUtils.toJson(info) }
        assertEquals(listOf(info), emitted)
        job.cancel()
    }

    @Test
    fun requestLocationReportsTheDevicePositionButPublishesOnlyAPlace() {
        // Fine location is granted and GPS is enabled, so the request can use the simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is stamped with the current time.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis() }
        shadowOf(manager).simulateLocation(fix)
        val before = LocationHelper.getLatestLocation()

        var result: AMapLocation? = null
        // requestLocation suspends; result stays null until it returns.
        MainScope().launch { result = LocationHelper.requestLocation(app) }
        waitFor { result != null }
        assertEquals(0, result!!.errorCode)
        assertEquals(31.2304, result!!.latitude, 1e-6)
        assertEquals(121.4737, result!!.longitude, 1e-6)
        // The host has no geocoder data: a fix without district, city, province or AOI is not published.
        assertEquals(before, LocationHelper.getLatestLocation())
        // The locating state ends 1.5 s after the start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    @Test
    fun locatingWithoutPermissionAsksForIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        var done = false
        var located: AMapLocation? = null
        MainScope().launch {
            located = LocationHelper.ensurePermissionAndLocate(activity) {}
            done = true
        }
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { -1 })
        waitFor { done }
        // A denied request makes ensurePermissionAndLocate return null rather than a location.
        assertNull(located)
    }

    @Test
    fun theDeviceIdStaysTheSameAcrossCallsAndRestarts() {
        // A restart is a new process: the id held in memory is gone, the stored one stays.
        val restart = { DeviceIdHelper::class.java.getDeclaredField("deviceId").apply { isAccessible = true }.set(DeviceIdHelper, null) }
        restart()
        val id = DeviceIdHelper.getDeviceId(app)
        assertEquals(id, DeviceIdHelper.getDeviceId(app))
        restart()
        assertEquals(id, DeviceIdHelper.getDeviceId(app))
        assertEquals(id, mmkv.getString("deviceId", null))
    }

    @Test
    fun loginStateFollowsMarksAndLogoutClearsTheTokens() {
        val states = mutableListOf<Boolean>()
        val job = MainScope().launch { LoginManager.loginStateFlow.collect { states += it } }
        mmkv.putString("accessToken", "a1")
        mmkv.putString("refreshToken", "r1")
        LoginManager.markLoggedIn()
        idle()
        assertTrue(LoginManager.isLoggedIn())
        LoginManager.markLoggedOut()
        idle()
        assertFalse(LoginManager.isLoggedIn())
        // The last two states are true and then false, in the order the marks were made.
        assertEquals(true to false, states.takeLast(2).let { it[0] to it[1] })
        assertNull(mmkv.getString("accessToken", null))
        assertNull(mmkv.getString("refreshToken", null))
        job.cancel()
        idle()
    }
}
