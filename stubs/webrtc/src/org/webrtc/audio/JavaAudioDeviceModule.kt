/* Stand-in for WebRTC's audio device module (org.webrtc.audio), not the real one: no audio device is opened. */
package org.webrtc.audio

import android.content.Context

interface AudioDeviceModule {
    fun release() {}
}

class JavaAudioDeviceModule private constructor(val context: Context) : AudioDeviceModule {
    class Builder internal constructor(private val context: Context) {
        fun createAudioDeviceModule(): AudioDeviceModule = JavaAudioDeviceModule(context)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
