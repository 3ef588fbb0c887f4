/*
 * idle runs the main looper's due tasks through Robolectric's shadow. waitFor and settle call it
 * in a loop with short real sleeps, so work posted from other threads can land between rounds.
 * logIn ends with one idle, so anything markLoggedIn put on the main looper has run before the
 * test goes on.
 */
package support

import android.os.Looper
import com.jalrara.base.business.utils.LoginManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

/** What the test classes share: running the main looper, waiting on the backend stand-in's answers, logging a user in. */

/** Runs the main looper's due tasks, after moving its clock on by [millis]. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Runs the main looper until [condition] holds (the stand-in's answers arrive on it); a condition that throws
 * counts as not yet. The 30 s are for a loaded machine: no test measures the app's speed.
 */
fun waitFor(what: () -> String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    // idle() moves the looper clock by nothing, so tasks posted with a delay stay pending while
    // this waits.
    while (!runCatching(condition).getOrDefault(false) && System.currentTimeMillis() < deadline) {
        idle()
        Thread.sleep(10)
    }
    // This check runs outside runCatching, so a condition that still throws at the deadline fails
    // with its own exception instead of the timeout message.
    assertTrue("timed out waiting for ${what()}", condition())
}

fun waitFor(what: String = "the condition", condition: () -> Boolean) = waitFor({ what }, condition)

/** Lets requests that may be under way finish (for checks that something does not happen). */
fun settle() = repeat(50) { idle(); Thread.sleep(20) }

/** Logs the stand-in's user [userId] in, as a login does. */
fun logIn(server: BackendServer, userId: String) {
    val tokens = server.issueTokens(userId, false)
    MMKV.defaultMMKV().putString("accessToken", tokens.accessToken())
    MMKV.defaultMMKV().putString("refreshToken", tokens.refreshToken())
    LoginManager.markLoggedIn()
    idle()
}
