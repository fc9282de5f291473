/*
 * Records microphone audio to an .m4a file in the app cache and exposes the recording state,
 * elapsed seconds and a rolling amplitude history as Compose state. start() configures and starts
 * a MediaRecorder, then launches a coroutine that polls amplitude about every 120 ms, updates
 * levels and elapsedSec on the main dispatcher and calls stop() once MAX_SECONDS is reached.
 * stop() finishes the take and moves to STOPPED, and discard() deletes the file and returns to
 * IDLE. A failing setup or stop moves to ERROR. outputFile, recorder and startMs are shared
 * between these calls and the meter coroutine.
 */
package me.torrilix.merchant.feature.callback

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Voicemail voice capture: [MediaRecorder] (M4A/AAC, 64 kbit/s) with a live-amplitude meter for
 * the waveform. Capped at [MAX_SECONDS].
 */
class VoicemailAudioRecorder(
    private val context: Context,
) {
    enum class State { IDLE, RECORDING, STOPPED, ERROR }

    /**
     * Compose-observable; only this class writes it.
     */
    var state by mutableStateOf(State.IDLE)
        private set
    var elapsedSec by mutableStateOf(0)
        private set
    /** Rolling 0..1 amplitude samples (newest last) driving the live waveform bars. */
    val levels = mutableStateListOf<Float>()

    private var outputFile: File? = null
    private var recorder: MediaRecorder? = null
    private var startMs = 0L
    private var meterJob: kotlinx.coroutines.Job? = null

    /** Starts capture (requires RECORD_AUDIO granted by the caller). No-op when already recording. */
    fun start() {
        if (state == State.RECORDING) return
        // Releases any recorder still referenced before a new one is created.
        runCatching { recorder?.release() }
        recorder = null
        // The timestamped name gives each take its own cache file; start() does not delete an
        // earlier take, only discard() deletes the current one.
        val file = File(context.cacheDir, "voicemail_${System.currentTimeMillis()}.m4a")
        // API 31 and later use the Context constructor; older versions use the deprecated
        // no-argument one.
        val rec = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else {
            @Suppress("DEPRECATION") MediaRecorder()
        }
        try {
            // MediaRecorder needs this order: source, format, encoder and its parameters, output
            // file, then prepare() and start(). Any exception jumps to the catch below.
            rec.setAudioSource(MediaRecorder.AudioSource.MIC)
            rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            rec.setAudioSamplingRate(44100)
            rec.setAudioEncodingBitRate(64_000)
            rec.setOutputFile(file.absolutePath)
            rec.prepare()
            rec.start()
            // Fields are assigned only after start() succeeds, so a failed attempt leaves the
            // previous outputFile and startMs as they were.
            recorder = rec
            outputFile = file
            startMs = System.currentTimeMillis()
            levels.clear()
            elapsedSec = 0
            state = State.RECORDING
            meterJob?.cancel()
            // A new meter coroutine on Dispatchers.Default replaces any previous one. It is not
            // tied to a lifecycle scope and ends only by cancellation or by leaving RECORDING.
            meterJob = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default)
                .launch {
                    while (isActive && state == State.RECORDING) {
                        // maxAmplitude since the last poll (0..32767) → normalized 0..1 bar height.
                        val amp = runCatching { recorder?.maxAmplitude ?: 0 }.getOrElse { 0 }
                        // Example: 16384 gives about 0.5. coerceIn keeps the result inside 0..1.
                        val norm = (amp / 32767f).coerceIn(0f, 1f)
                        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                            levels.add(norm)
                            // Keeps at most WAVE_BARS (48) samples by dropping the oldest. levels
                            // is Compose state, so it is changed only on Main.
                            if (levels.size > WAVE_BARS) levels.removeAt(0)
                            elapsedSec = ((System.currentTimeMillis() - startMs) / 1000).toInt()
                            // Auto-stop at 120 s. stop() cancels this coroutine and sets STOPPED,
                            // and the file stays in outputFile for a later stop() call to return.
                            if (elapsedSec >= MAX_SECONDS) stop()
                        }
                        // Leaves the loop at once after the auto-stop instead of waiting out the
                        // delay.
                        if (state != State.RECORDING) break
                        kotlinx.coroutines.delay(120)
                    }
                }
        } catch (_: Exception) {
            // Setup or start failed: the half-configured recorder is released and ERROR is
            // reported. outputFile keeps its earlier value.
            runCatching { rec.release() }
            recorder = null
            state = State.ERROR
        }
    }

    /** Stops capture and returns the captured file, or null on error. */
    fun stop(): File? {
        // The meter is cancelled first so it stops polling the recorder while the recorder is
        // being stopped.
        meterJob?.cancel()
        meterJob = null
        // The reference is cleared before any state check, so a stop() in IDLE or ERROR also drops
        // it.
        val rec = recorder
        recorder = null
        // A stop() after STOPPED (including the auto-stop) returns the kept take again.
        if (state == State.STOPPED) return outputFile?.takeIf { it.exists() && it.length() > 0 }
        // Only a RECORDING session with a live recorder can be finished. IDLE and ERROR return
        // null.
        if (state != State.RECORDING || rec == null) return null
        return try {
            rec.stop()
            rec.release()
            // The minimum is 1 s, so a very short take never shows 0. For example, 400 ms gives 1.
            elapsedSec = ((System.currentTimeMillis() - startMs) / 1000).toInt().coerceAtLeast(1)
            state = State.STOPPED
            outputFile?.takeIf { it.exists() && it.length() > 0 }
        } catch (_: Exception) {
            // MediaRecorder.stop() throws when no valid audio was captured, for example on an
            // almost immediate stop. The take then becomes ERROR.
            runCatching { rec.release() }
            state = State.ERROR
            null
        }
    }

    /** Stops capture, deletes the captured file and returns to idle. */
    fun discard() {
        meterJob?.cancel()
        meterJob = null
        // Each teardown step is wrapped in runCatching, so one failure does not skip the file
        // deletion and state reset that follow.
        runCatching { recorder?.stop() }
        runCatching { recorder?.release() }
        recorder = null
        outputFile?.let { runCatching { it.delete() } }
        outputFile = null
        levels.clear()
        elapsedSec = 0
        state = State.IDLE
    }

    private companion object {
        /**
         * MAX_SECONDS caps a take at 120 s. WAVE_BARS has the same value as the bar count
         * WaveformDrawer divides its width by.
         */
        const val MAX_SECONDS = 120
        const val WAVE_BARS = 48
    }
}
