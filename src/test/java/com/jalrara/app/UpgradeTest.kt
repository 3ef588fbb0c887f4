/*
 * Tests the upgrade check that MainActivity runs at start against a version file served by
 * BackendServer, with the app at 1.2.1. offer rewrites the shipped JSON so the chosen channels
 * carry a given version. start waits until the file has been fetched, and the dialog helpers find
 * UpgradeDialog2 by its tag. Three outcomes are covered: an official download with progress and an
 * install request, no dialog for an equal or ignored version, and a store launch when a store app
 * for a listed channel is installed.
 */
package com.jalrara.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.view.isVisible
import com.google.gson.JsonParser
import com.jalrara.app.ui.activity.MainActivity
import com.jalrara.app.ui.dialog.UpgradeDialog
import com.jalrara.app.ui.dialog.UpgradeDialog2
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.util.concurrent.CountDownLatch
import support.idle
import support.settle
import support.waitFor

/** The upgrade check at start (the app is 1.2.1): the upgrade dialog, ignoring a version, the store and the official download. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer.start()
    private val config = "/wdlifeApp/app_upgrade.json"

    @Before
    fun setUp() = server.reset()

    /** Serves the shipped app_upgrade.json with these channels at [version]. */
    private fun offer(version: String, vararg channels: String) {
        // The shipped file is read relative to the working directory and parsed fresh for every
        // offer.
        val info = JsonParser.parseString(File("stubs/server/static$config").readText()).asJsonObject
        // Only the first entry of each named channel array gets the version; for example,
        // offer("1.3.0", "official") changes android.official[0].version only.
        channels.forEach { info.getAsJsonObject("android").getAsJsonArray(it)[0].asJsonObject.addProperty("version", version) }
        server.serve(config, info.toString().toByteArray(), null)
    }

    private fun start(): MainActivity {
        // The count is taken before the activity is built, so waitFor sees this start's request
        // and not an earlier one.
        val hits = server.hits(config)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            waitFor("the version request") { server.hits(config) > hits }
        }
    }

    /**
     * The nullable cast gives null when no fragment has the tag, which the tests use to check that
     * the dialog is gone.
     */
    private fun upgradeDialog(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("upgradeTips") as UpgradeDialog2?

    private fun shownUpgradeDialog(main: MainActivity): UpgradeDialog2 {
        // A non-null view means the dialog has been created, not merely added.
        waitFor("the upgrade dialog") { upgradeDialog(main)?.view != null }
        return upgradeDialog(main)!!
    }

    @Test
    fun aNewerOfficialVersionDownloadsTheApkWithProgressAndAsksToInstallIt() {
        offer("1.3.0", "official")
        // 8192 bytes with varying values, so the final comparison catches a truncated or reordered
        // file.
        val apk = ByteArray(8192) { (it * 31).toByte() }
        // The latch holds the download partway until countDown, so progress can be seen strictly
        // between 1 and 99.
        val gate = CountDownLatch(1)
        server.serve("/h5/download", apk, gate)
        val main = start()
        val tips = shownUpgradeDialog(main)
        assertEquals("1. 优化首页加载速度\n2. 修复已知问题", tips.binding.tvContent.text.toString())
        // For an official-only offer the dialog shows the disagree button and hides the
        // official-channel link.
        assertTrue(tips.binding.btnDisagree.isVisible)
        assertFalse(tips.binding.tvUpgradeOfficialChannel.isVisible)
        // The floating window keeps the dialog's width.
        idle()
        // 290 dp converted to pixels: 290 px at density 1, 580 px at density 2.
        assertEquals((290 * main.resources.displayMetrics.density).toInt(), tips.requireView().width)

        tips.binding.btnUpgrade.performClick()
        idle()
        // Tapping upgrade dismisses the tips and shows the progress dialog under its own tag.
        assertNull(upgradeDialog(main))
        val progress = main.supportFragmentManager.findFragmentByTag("upgradeProgress") as UpgradeDialog
        val bar = progress.binding.progressBar
        waitFor("progress halfway") { bar.currentProgress in 1..99 }
        gate.countDown()

        // After the download ends, the app asks for the install permission; by then progress is at
        // 100 and the progress dialog is gone.
        waitFor("the install permission request") { shadowOf(main).lastRequestedPermission != null }
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.REQUEST_INSTALL_PACKAGES), request.requestedPermissions.toList())
        assertEquals(100, bar.currentProgress)
        assertNull(main.supportFragmentManager.findFragmentByTag("upgradeProgress"))
        // The permission is granted on the shadow and the result is delivered by hand, as the test
        // is what answers the request.
        shadowOf(app).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        @Suppress("DEPRECATION")
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installed URI's content must equal the served bytes exactly.
        assertArrayEquals(apk, app.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() })
    }

    @Test
    fun anEqualVersionShowsNothingAndAnIgnoredVersionIsNotAskedAgain() {
        // Equal versions on all three channels lead to no dialog.
        offer("1.2.1", "official", "xiaomi", "huawei")
        var main = start()
        settle()
        assertNull(upgradeDialog(main))

        offer("1.3.0", "official")
        main = start()
        shownUpgradeDialog(main).binding.btnDisagree.performClick()
        idle()
        assertNull(upgradeDialog(main))
        // Ignoring 1.3.0 stores it as 10300 under ignoreVersion.
        assertEquals(10300, MMKV.defaultMMKV().getInt("ignoreVersion", 0))

        // The 1.3.0 offer is still served, but the ignored version brings no dialog.
        main = start()
        settle()
        assertNull(upgradeDialog(main))
    }

    @Test
    fun aNewerStoreVersionOpensTheMarketWithTheOfficialDownloadOffered() {
        // Registering the store's package makes it detectable as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.xiaomi.market" })
        offer("1.3.0", "official", "xiaomi")
        val main = start()
        val tips = shownUpgradeDialog(main)
        // A store offer also shows the official-channel link as an alternative.
        assertTrue(tips.binding.tvUpgradeOfficialChannel.isVisible)
        tips.binding.btnUpgrade.performClick()
        idle()
        val market = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=com.jalrara.wdlife", market.dataString)
        // The market intent is aimed at the installed store's package.
        assertEquals("com.xiaomi.market", market.`package`)
        assertNull(upgradeDialog(main))
    }
}
