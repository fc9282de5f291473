/*
 * Receives Firebase Cloud Messaging messages, shows each one as a local notification through
 * PushManager, and stores refreshed registration tokens in SessionStore. Both callbacks wrap their
 * work in runCatching, so a failure drops the message or token instead of crashing the service.
 */
package me.torrilix.merchant.core.push

import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.torrilix.merchant.core.session.SessionStore

@AndroidEntryPoint
class TorriLixMessagingService : Hilt_TorriLixMessagingService() {

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var sessionStore: SessionStore

    override fun onMessageReceived(message: RemoteMessage) {
        runCatching {
            val data = message.data
            // When neither the data nor the notification part has a title, the return leaves
            // onMessageReceived and nothing is shown.
            val title = data["title"]
                ?: message.notification?.title
                ?: return

            val body    = data["body"] ?: message.notification?.body ?: ""
            val payload = data["deep_link"]

            // Only type "call" goes to the high-priority calls channel, with a fallback link when
            // none is sent. Any other or missing type goes to the activity channel with the link
            // as sent, which may be null.
            when (data["type"]) {
                "call" -> {
                    pushManager.showNotification(
                        priority  = NotificationCompat.PRIORITY_HIGH,
                        channelId = PushManager.CALLS_CHANNEL_ID,
                        title     = title,
                        body      = body,
                        payload   = payload ?: "torrilix://call/",
                    )
                }
                else -> {
                    pushManager.showNotification(
                        priority  = NotificationCompat.PRIORITY_DEFAULT,
                        channelId = PushManager.ACTIVITY_CHANNEL_ID,
                        title     = title,
                        body      = body,
                        payload   = payload,
                    )
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        runCatching { sessionStore.saveFcmToken(token) }
    }
}
