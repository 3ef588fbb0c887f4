/*
 * Starts QiyuNotificationEntranceActivity with FakeWeChat installed. It checks that creating the
 * activity sends one openCustomerServiceChat request carrying the corp id and chat link. It then
 * checks that the activity finishes itself only once the main looper has run for 500 ms.
 */
package com.jalrara.customer_service

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.FakeWeChat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomerServiceEntranceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theEntranceOpensTheWeComChatAndClosesItself() {
        FakeWeChat.install(app)
        val activity = Robolectric.buildActivity(QiyuNotificationEntranceActivity::class.java).setup().get()

        val (request, args) = FakeWeChat.requests.single()
        assertEquals("openCustomerServiceChat", request)
        // The first argument is left unchecked. The rest are the corp id and the chat link.
        assertEquals(listOf("WECOM_CORP_ID_PLACEHOLDER", "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER"), args.drop(1))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Finishing is a delayed main-looper task, so the activity is not finishing until time is
        // advanced.
        assertTrue(activity.isFinishing)
    }
}
