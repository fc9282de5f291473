/*
 * Shows a card with three rows. The rows report whether Firebase cloud push is configured, whether
 * system notifications are enabled and whether the local channels are ready. All three flags come
 * from one PushStatus snapshot, read through the view model's PushManager. The snapshot is kept in
 * remembered Compose state. It is read on first composition and read again by a lifecycle observer
 * on each resume, so coming back from system settings redraws the rows. StatusRow picks each row's
 * icon, tint, description and test tag from its ok flag, and an extra hint appears only while
 * Firebase is unconfigured.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import me.torrilix.merchant.core.push.PushStatus

/** Diagnóstico mínimo de push: muestra de un vistazo qué falta y por qué. */
@Composable
fun PushStatusSection() {
    val vm: PushStatusViewModel = hiltViewModel()
    // Status is read on first composition and read again each time the screen resumes.
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps the snapshot across recompositions. Without the ON_RESUME refresh below, it
    // would keep the values read on first composition.
    var status by remember { mutableStateOf(vm.pushManager.getStatus()) }
    // Keyed on lifecycleOwner, so a new owner disposes the old observer and registers a fresh one
    // on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) status = vm.pushManager.getStatus()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops resume events from writing to state after the
        // section has left composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    SectionCard(title = "Push notifications") {
        // Firebase configurado.
        StatusRow(
            ok = status.isFirebaseConfigured,
            label = if (status.isFirebaseConfigured) {
                "Firebase configurado" + (status.firebaseProjectId?.let { " ($it)" } ?: "")
            } else {
                "Firebase no configurado — push en la nube inactivo"
            },
        )
        // Notificaciones del sistema habilitadas.
        StatusRow(
            ok = status.isSystemNotificationsEnabled,
            label = if (status.isSystemNotificationsEnabled) {
                "Notificaciones del sistema activadas"
            } else {
                "Activa las notificaciones en Ajustes del sistema"
            },
        )
        // Canales locales inicializados (llamadas + actividad).
        StatusRow(
            ok = status.isLocalChannelsReady,
            label = if (status.isLocalChannelsReady) {
                "Canales locales listos (llamadas y actividad)"
            } else {
                "Canales locales no inicializados"
            },
        )

        // The hint is shown only when Firebase is missing. The other two flags never trigger it.
        if (!status.isFirebaseConfigured) {
            Text(
                text = "Para activar el push en la nube se necesitan las claves de Firebase " +
                    "(proyecto de Marta) y el registro de tokens en el servidor. Los avisos " +
                    "locales siguen funcionando.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

@Composable
fun StatusRow(ok: Boolean, label: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .testTag(if (ok) "push_status_ok" else "push_status_missing"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = if (ok) Icons.Filled.CheckCircle else Icons.Filled.Error,
            contentDescription = if (ok) "OK" else "Falta",
            tint = if (ok) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        )
        Spacer(Modifier.width(8.dp))
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
    }
}
