/*
 * Builds and posts local notifications and reports push readiness. createNotificationChannels
 * registers three channels by id, and showNotification later posts to one of them. On Android 8
 * and later, a notification that names an unregistered channel is not shown, so channel setup must
 * run before any post. showNotification turns an optional link string into a view intent for
 * MainActivity and wraps it in a PendingIntent that opens on tap. getStatus reads system settings
 * into a PushStatus snapshot.
 */
package me.torrilix.merchant.core.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import me.torrilix.merchant.MainActivity
import me.torrilix.merchant.R

class PushManager(private val context: Context) {

    companion object {
        const val CALLS_CHANNEL_ID    = "calls_channel"
        const val ACTIVITY_CHANNEL_ID = "activity_channel"
        const val UPDATES_CHANNEL_ID  = "updates_channel"
    }

    /**
     * Creating a channel whose id already exists does not reset its importance, so calling this
     * again is harmless and keeps the user's changes to each channel.
     */
    fun createNotificationChannels() {
        val nm = context.getSystemService(NotificationManager::class.java)!!

        NotificationChannel(CALLS_CHANNEL_ID, "Calls", NotificationManager.IMPORTANCE_HIGH).also {
            it.description   = "Incoming call and callback alerts"
            it.enableVibration(true)
            nm.createNotificationChannel(it)
        }

        NotificationChannel(
            ACTIVITY_CHANNEL_ID,
            "Activity",
            NotificationManager.IMPORTANCE_DEFAULT,
        ).also {
            it.description = "Page activity updates"
            nm.createNotificationChannel(it)
        }

        NotificationChannel(
            UPDATES_CHANNEL_ID,
            "Actualizaciones",
            NotificationManager.IMPORTANCE_DEFAULT,
        ).also {
            it.description = "Avisos de nuevas versiones de la aplicación"
            nm.createNotificationChannel(it)
        }
    }

    fun showNotification(
        priority: Int,
        channelId: String,
        title: String,
        body: String,
        payload: String?,
    ) {
        // A null payload leaves the intent without data, so MainActivity opens with no link.
        val uri = payload?.let { Uri.parse(it) }
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setClass(context, MainActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // The request code comes from the payload, or the title when there is none. Two posts with
        // the same payload share one PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
        val pendingIntent = PendingIntent.getActivity(
            context,
            (payload ?: title).hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(priority)
            .build()

        // The id comes from the clock, so posts in different milliseconds get different ids and do
        // not replace each other. Any failure while posting, such as a refused notification
        // permission, is dropped.
        runCatching { NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification) }
    }

    fun getStatus(): PushStatus {
        // Channel readiness is judged from the calls channel alone, which
        // createNotificationChannels registers together with the other two.
        val nm = context.getSystemService(NotificationManager::class.java)!!
        // The Firebase project settings are empty in this build.
        return PushStatus(
            isFirebaseConfigured = "".isNotBlank() &&
                "".isNotBlank() &&
                "".isNotBlank(),
            firebaseProjectId    = "".takeIf { it.isNotBlank() },
            isSystemNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled(),
            isLocalChannelsReady = nm?.getNotificationChannel(CALLS_CHANNEL_ID) != null,
        )
    }
}
