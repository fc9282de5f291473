/*
 * Drives the push path inside a Journey: a signed-in start reaches the shell, a call message goes
 * straight to the messaging service with no delivery service involved, and the content intent of
 * the posted notice is opened in the running activity.
 */
package me.torrilix.merchant.core.push

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push about a call, delivered while the app runs, becomes a notice whose tap opens that call. */
@RunWith(RobolectricTestRunner::class)
class PushJourneyTest : Journey() {
    @Test
    fun aCallPushBecomesANoticeThatOpensTheCall() {
        signedIn("owner@example.com")
        start { scenario ->
            until { shows("Llamadas") }
            // setupService creates the service and runs its onCreate before the message is handed
            // over.
            Robolectric.setupService(TorriLixMessagingService::class.java).onMessageReceived(
                RemoteMessage.Builder("app").addData("type", "call").addData("title", "Carla Client")
                    .addData("body", "Asked about a cheesecake").addData("deep_link", "torrilix://call/call_1").build(),
            )
            // single() fails if the calls channel holds no notice or more than one.
            val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .single { it.channelId == PushManager.CALLS_CHANNEL_ID }
            // savedIntent is the intent wrapped by the notice's PendingIntent; open delivers it to
            // the activity that is already running.
            open(scenario, shadowOf(notice.contentIntent).savedIntent)
            // The shell's "Llamadas" tab must be gone, which shows the call screen replaced the
            // shell rather than a tab inside it.
            until { shows("Asked for a cheesecake for Saturday.") && !shows("Llamadas") }
        }
    }
}
