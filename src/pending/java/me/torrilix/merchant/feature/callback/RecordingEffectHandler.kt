/*
 * Two-purpose callback for the voicemail recorder. With kind 0 it takes the permission result as a
 * Boolean: when granted, it clears the denied flag and starts the recorder, and when refused, it
 * sets the flag. In both cases it returns Unit. Any other kind ignores its argument and returns
 * the handle that recorderDisposable builds for the same recorder and flag.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.runtime.MutableState

/**
 * Handles the RECORD_AUDIO permission result (kind 0) and serves as the voicemail recorder's
 * DisposableEffect body (other kinds).
 */
internal class RecordingEffectHandler(
    private val recorder: VoicemailAudioRecorder,
    private val permissionDenied: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            return when (kind) {
                0 -> {
                    val granted = p1 as Boolean
                    if (granted) {
                        permissionDenied.value = false
                        recorder.start()
                    } else {
                        permissionDenied.value = true
                    }
                    Unit
                }
                else -> {
                    recorderDisposable(recorder, permissionDenied)
                }
            }
        }
    }
