/*
 * Feeds call messages straight to TorriLixMessagingService and inspects Robolectric's notification
 * shadow. A message with no title posts nothing. One with a title posts a notice on the calls
 * channel whose title comes from the message and whose tap opens MainActivity with the deep link
 * as its data.
 */
package me.torrilix.merchant.core.push

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import me.torrilix.merchant.MainActivity
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val notifications = context.getSystemService(NotificationManager::class.java)

    /**
     * Only the calls channel is counted, so notices posted on other channels do not change the
     * counts.
     */
    private fun calls() = shadowOf(notifications).allNotifications.filter { it.channelId == PushManager.CALLS_CHANNEL_ID }

    @Test
    fun aCallPushBecomesANotificationThatOpensTheCallAndOneWithoutTitleIsDropped() {
        TestBackend.stub
        val service = Robolectric.setupService(TorriLixMessagingService::class.java)

        // The message has a body but no title, and the test expects no notice for it.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("type", "call").addData("body", "New call").build())
        assertEquals(0, calls().size)

        service.onMessageReceived(
            RemoteMessage.Builder("app").addData("type", "call").addData("title", "Ana García")
                .addData("body", "Asked about sourdough").addData("deep_link", "torrilix://call/call_1").build(),
        )
        val posted = calls().single()
        // "android.title" is the key of Notification.EXTRA_TITLE.
        assertEquals("Ana García", posted.extras.getString("android.title"))
        // The intent inside the PendingIntent, read from the shadow without sending it.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("torrilix://call/call_1", opened.dataString)
    }
}
