/*
 * Records a voicemail through a VoicemailAudioRecorder held per callId, drawing its level waveform
 * and elapsed seconds. Each Record tap first requests microphone permission, and recording starts
 * only when it is granted. A stop, whether tapped or automatic, yields a take file that enables
 * Send, which reads the file and passes its bytes and duration to onSend. Cancel and leaving
 * composition both discard the recorder.
 */
package me.torrilix.merchant.feature.callback

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import java.io.File

/** Records a voicemail for [callId] with the microphone and hands the take to [onSend]. */
@Composable
fun VoicemailRecorder(
    callId: String,
    onSend: suspend (bytes: ByteArray, durationMs: Long) -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    // A new callId creates a new recorder; the keyed DisposableEffect then disposes the old one,
    // so each recorder is discarded once it is replaced or the card leaves composition.
    val recorder = remember(callId) { VoicemailAudioRecorder(context.applicationContext) }
    DisposableEffect(recorder) {
        onDispose { recorder.discard() }
    }
    // Keyed on callId so a new call starts with no take and no Send button.
    val take = remember(callId) { mutableStateOf<File?>(null) }
    // An auto-stop at the time cap leaves the take in the recorder; it is picked up for sending.
    LaunchedEffect(recorder.state) {
        if (recorder.state == VoicemailAudioRecorder.State.STOPPED) take.value = recorder.stop()
    }
    val permissionDenied = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // A denial sets the warning and a later grant clears it; only a grant starts recording.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionDenied.value = !granted
        if (granted) recorder.start()
    }
    // The colour is read here because MaterialTheme is not readable inside the Canvas draw lambda.
    val waveColor = MaterialTheme.colorScheme.primary
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Voicemail", style = MaterialTheme.typography.titleMedium)
            Canvas(Modifier.fillMaxWidth().height(40.dp), onDraw = WaveformDrawer(recorder.levels, waveColor))
            Text("${recorder.elapsedSec} s")
            if (permissionDenied.value) Text("Microphone permission is needed to record.", color = MaterialTheme.colorScheme.error)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                when (recorder.state) {
                    // Any state other than RECORDING shows Record, including STOPPED, so a new
                    // recording can begin after a take exists.
                    VoicemailAudioRecorder.State.RECORDING -> Button(onClick = { take.value = recorder.stop() }) { Text("Stop") }
                    else -> Button(onClick = { permission.launch(Manifest.permission.RECORD_AUDIO) }) { Text("Record") }
                }
                take.value?.let { file ->
                    Button(onClick = {
                        scope.launch { onSend(file.readBytes(), recorder.elapsedSec * 1000L) }
                    }) { Text("Send") }
                }
                // The recorder is discarded before onCancel so nothing keeps recording after the
                // card is dismissed.
                TextButton(onClick = { recorder.discard(); onCancel() }) { Text("Cancel") }
            }
        }
    }
}
