/*
 * Boots the app as a launcher would, under Robolectric with native graphics, then reports the
 * screen reached. start finds the launcher activity through the package manager, agrees to a
 * dialog if the first activity shows one, and follows one started activity if there is one. It
 * then walks the view tree for the visible texts, prints them, and draws the decor view into a PNG
 * under target.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app in its Robolectric host: the real App from the manifest, the launcher activity
 * from the package manager, the backend stand-in up. A first start's privacy dialog is agreed to,
 * as a user would. Prints the visible texts of the screen reached and saves it to target/start.png.
 * Run: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Runs the main looper in 100 ms steps of its clock while sleeping 50 ms of real time, until
     * millis of real time have passed; idle(500) makes about ten rounds, moving the looper clock
     * about one second.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun texts(view: View, out: MutableList<String>) {
        // Nothing below a view that is not shown is visible, so its whole subtree is skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun start() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The launch intent names the launcher activity; the !! fails if the manifest declares
        // none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: FragmentActivity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(FragmentActivity::class.java), launch
        ).setup().get()
        idle(500)
        // Only the first DialogFragment is handled; when none is shown, this step is skipped.
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.let { dialog ->
            val agree = activity.resources.getIdentifier("btn_agree", "id", app.packageName)
            // The agree button is looked up by resource name in the app package; the safe call
            // skips the click if no such view is found.
            dialog.requireView().findViewById<View>(agree)?.performClick()
            idle(300)
        }
        // If the first activity started another, that one is built from its intent and becomes the
        // screen reported.
        shadowOf(activity).nextStartedActivity?.let { next ->
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(FragmentActivity::class.java), next
            ).setup().get()
        }
        idle(3000)
        val root = activity.window.decorView
        val shown = mutableListOf<String>()
        texts(root, shown)
        println("SCREEN ${activity.javaClass.name}")
        shown.forEach { println("  $it") }
        // Bitmap.createBitmap rejects a zero width or height, so an unmeasured root still gives a
        // 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT target/start.png ${bitmap.width}x${bitmap.height}")
    }
}
