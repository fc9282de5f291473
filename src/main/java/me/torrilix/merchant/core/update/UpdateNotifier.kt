/*
 * Posts the update-available notification; tapping it opens MainActivity with the update deep-link
 * URI, clearing activities above an existing instance. The notification id is fixed, so a later
 * call replaces the earlier notification instead of adding another. The title and text are fixed
 * Spanish strings with only the version number inserted.
 */
package me.torrilix.merchant.core.update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import me.torrilix.merchant.MainActivity
import me.torrilix.merchant.R

class UpdateNotifier(private val context: Context) {

    fun showUpdateNotification(version: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("torrilix://update")).apply {
            setClass(context, MainActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and
        // refreshes its intent; from Android 12 a mutability flag is required, and IMMUTABLE stops
        // the receiver from altering the intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            -1721825411,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // From API 26 the notification is shown only if a channel with this id has been created.
        val notification = NotificationCompat.Builder(context, "updates_channel")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Actualización disponible — v$version")
            .setContentText("Toca para descargar e instalar la nueva versión de Ringbook.")
            .setStyle(NotificationCompat.BigTextStyle().bigText("Toca para descargar e instalar la nueva versión de Ringbook."))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
        // Any exception while posting is swallowed, so the update check that called this still
        // completes.
        runCatching { NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification) }
    }

    companion object {
        const val NOTIFICATION_ID = 20261019
    }
}
