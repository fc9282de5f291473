/*
 * Stand-in for WebRTC's Java API (org.webrtc), not the real library: WebRTC's native engine can't
 * load on the JVM. It carries no media. Only the members the owner bridge calls are here, and they
 * do the signalling part for real: the remote offer and the local answer are plain SDP values, the
 * answer is built from the offer's media lines, and once the answer is set one host ICE candidate
 * is gathered and handed to the observer. The connection counts as connected when a remote
 * candidate has been added after that.
 */
package org.webrtc

import android.content.Context
import org.webrtc.audio.AudioDeviceModule

class MediaConstraints

class MediaStream

class DataChannel

class RtpReceiver

open class MediaSource {
    var disposed = false
        private set

    fun dispose() {
        disposed = true
    }
}

class AudioSource : MediaSource()

class AudioTrack(val id: String, val source: AudioSource) : MediaSource()

class IceCandidate(@JvmField val sdpMid: String?, @JvmField val sdpMLineIndex: Int, @JvmField val sdp: String)

class SessionDescription(@JvmField val type: Type, @JvmField val description: String) {
    enum class Type { OFFER, PRANSWER, ANSWER, ROLLBACK }
}

interface SdpObserver {
    fun onCreateSuccess(description: SessionDescription)
    fun onSetSuccess()
    fun onCreateFailure(error: String)
    fun onSetFailure(error: String)
}

class PeerConnection internal constructor(
    val configuration: RTCConfiguration,
    private val observer: Observer,
) {
    enum class SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }
    enum class IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }
    enum class IceGatheringState { NEW, GATHERING, COMPLETE }
    enum class PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    class IceServer private constructor(val urls: List<String>) {
        class Builder internal constructor(private val urls: List<String>) {
            fun createIceServer() = IceServer(urls)
        }

        companion object {
            @JvmStatic
            fun builder(url: String) = Builder(listOf(url))
        }
    }

    class RTCConfiguration(val iceServers: List<IceServer>)

    interface Observer {
        fun onSignalingChange(state: SignalingState)
        fun onIceConnectionChange(state: IceConnectionState)
        fun onIceConnectionReceivingChange(receiving: Boolean)
        fun onIceGatheringChange(state: IceGatheringState)
        fun onIceCandidate(candidate: IceCandidate)
        fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>)
        fun onAddStream(stream: MediaStream)
        fun onRemoveStream(stream: MediaStream)
        fun onDataChannel(channel: DataChannel)
        fun onRenegotiationNeeded()
        fun onAddTrack(receiver: RtpReceiver, streams: Array<out MediaStream>)
        fun onConnectionChange(state: PeerConnectionState) {}
    }

    var remoteDescription: SessionDescription? = null
        private set
    var localDescription: SessionDescription? = null
        private set
    val tracks = mutableListOf<AudioTrack>()
    val remoteCandidates = mutableListOf<IceCandidate>()
    private var closed = false

    /**
     * The stream IDs are dropped and a Boolean comes back, whereas WebRTC's addTrack returns the
     * RtpSender it creates.
     */
    fun addTrack(track: AudioTrack, streamIds: List<String>): Boolean = tracks.add(track)

    fun setRemoteDescription(observer: SdpObserver, description: SessionDescription) {
        if (closed) return observer.onSetFailure("closed")
        // Only offers are accepted here, unlike WebRTC, which also takes a remote answer or
        // pranswer.
        if (description.type != SessionDescription.Type.OFFER || !description.description.startsWith("v=0")) {
            return observer.onSetFailure("not an SDP offer")
        }
        remoteDescription = description
        this.observer.onSignalingChange(SignalingState.HAVE_REMOTE_OFFER)
        observer.onSetSuccess()
    }

    /** The answer keeps the offer's session and media lines and marks the local audio as sent. */
    fun createAnswer(observer: SdpObserver, constraints: MediaConstraints) {
        val offer = remoteDescription ?: return observer.onCreateFailure("no remote offer")
        val lines = offer.description.lines().filter { it.isNotBlank() }
            .filterNot { it.startsWith("a=sendrecv") || it.startsWith("a=recvonly") || it.startsWith("a=sendonly") }
        val media = if (tracks.isEmpty()) "a=recvonly" else "a=sendrecv"
        observer.onCreateSuccess(SessionDescription(SessionDescription.Type.ANSWER, (lines + media).joinToString("\r\n") + "\r\n"))
    }

    fun setLocalDescription(observer: SdpObserver, description: SessionDescription) {
        if (closed) return observer.onSetFailure("closed")
        localDescription = description
        this.observer.onSignalingChange(SignalingState.STABLE)
        observer.onSetSuccess()
        // Gathering runs synchronously on the caller's thread and always yields one fixed loopback
        // host candidate, whereas WebRTC gathers candidates asynchronously from the network.
        this.observer.onIceGatheringChange(IceGatheringState.GATHERING)
        this.observer.onIceCandidate(IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host"))
        this.observer.onIceGatheringChange(IceGatheringState.COMPLETE)
        updateConnection()
    }

    fun addIceCandidate(candidate: IceCandidate): Boolean {
        if (closed || remoteDescription == null) return false
        remoteCandidates.add(candidate)
        updateConnection()
        return true
    }

    private fun updateConnection() {
        // The connection is reported once, when the first remote candidate arrives, with none of
        // the connectivity checks WebRTC performs.
        if (localDescription != null && remoteCandidates.size == 1) {
            observer.onIceConnectionChange(IceConnectionState.CONNECTED)
            observer.onConnectionChange(PeerConnectionState.CONNECTED)
        }
    }

    fun close() {
        if (closed) return
        closed = true
        observer.onIceConnectionChange(IceConnectionState.CLOSED)
        observer.onConnectionChange(PeerConnectionState.CLOSED)
    }

    fun dispose() = close()
}

class PeerConnectionFactory private constructor(val audioDeviceModule: AudioDeviceModule?) {
    class InitializationOptions private constructor(val context: Context) {
        class Builder internal constructor(private val context: Context) {
            /**
             * The flag is ignored in this stub; WebRTC's builder uses it to turn on the native
             * internal tracer.
             */
            fun setEnableInternalTracer(enable: Boolean) = this
            fun createInitializationOptions() = InitializationOptions(context)
        }

        companion object {
            @JvmStatic
            fun builder(context: Context) = Builder(context)
        }
    }

    class Builder internal constructor() {
        private var module: AudioDeviceModule? = null
        fun setAudioDeviceModule(module: AudioDeviceModule) = apply { this.module = module }
        fun createPeerConnectionFactory(): PeerConnectionFactory {
            check(initialized) { "PeerConnectionFactory.initialize was not called" }
            return PeerConnectionFactory(module)
        }
    }

    fun createPeerConnection(configuration: PeerConnection.RTCConfiguration, observer: PeerConnection.Observer): PeerConnection? =
        PeerConnection(configuration, observer)

    fun createAudioSource(constraints: MediaConstraints) = AudioSource()

    fun createAudioTrack(id: String, source: AudioSource) = AudioTrack(id, source)

    /**
     * Empty in this stub; WebRTC's dispose frees the native factory.
     */
    fun dispose() {}

    companion object {
        private var initialized = false

        @JvmStatic
        fun initialize(options: InitializationOptions) {
            initialized = true
        }

        @JvmStatic
        fun builder() = Builder()
    }
}
