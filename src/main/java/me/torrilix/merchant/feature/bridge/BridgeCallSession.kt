/*
 * Answers a remote WebRTC audio offer. connect builds a factory and a peer connection and attaches
 * a local audio track. It then applies the offer, creates an answer, sets that answer locally, and
 * only then passes the answer's SDP to onAnswerReady. Local ICE candidates leave as JSON through
 * onLocalIce, and remote ones come in through addIceCandidate. State names and Spanish error texts
 * go out through the nullable callback fields, so those fields must be assigned before connect to
 * catch early events. release frees everything that connect created.
 */
package me.torrilix.merchant.feature.bridge

import android.content.Context
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * WebRTC audio session that answers a remote offer and exchanges ICE candidates.
 */
internal class BridgeCallSession(private val appContext: Context) {
    /**
     * Kept as fields only so that release can close and dispose them; each is null before connect
     * and after release.
     */
    private var factory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null
    private var audioTrack: AudioTrack? = null
    private var audioSource: AudioSource? = null
    private var deviceModule: AudioDeviceModule? = null

    /**
     * Unset callbacks drop their events silently.
     */
    var onLocalIce: ((String) -> Unit)? = null
    var onError: ((String) -> Unit)? = null
    var onConnectionState: ((String) -> Unit)? = null

    fun connect(
        offerSdp: String,
        iceServers: List<String>,
        onAnswerReady: (String) -> Unit,
    ) {
        try {
            // Runs global WebRTC initialization on every connect call, before any factory is
            // built.
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(appContext)
                    .setEnableInternalTracer(false)
                    .createInitializationOptions(),
            )
            // The device module is built first and given to the factory, and release frees it
            // last.
            val audioDeviceModule = JavaAudioDeviceModule.builder(appContext)
                .createAudioDeviceModule()
            deviceModule = audioDeviceModule
            val newFactory = PeerConnectionFactory.builder()
                .setAudioDeviceModule(audioDeviceModule)
                .createPeerConnectionFactory()
            factory = newFactory

            // An empty list falls back to a single public STUN server, so connect always has at
            // least one ICE server. Each URL becomes an IceServer with no credentials.
            val servers = iceServers
                .ifEmpty { listOf("stun:stun.l.google.com:19302") }
                .map { url -> PeerConnection.IceServer.builder(url).createIceServer() }
            val config = PeerConnection.RTCConfiguration(servers)

            val pc = newFactory.createPeerConnection(
                config,
                object : PeerConnection.Observer {
                    override fun onSignalingChange(state: PeerConnection.SignalingState) = Unit
                    // Both ICE state changes and peer-connection state changes reach
                    // onConnectionState, so a listener can receive a name such as CONNECTED from
                    // either source. FAILED also raises an error.
                    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
                        onConnectionState?.invoke(state.name)
                        if (state == PeerConnection.IceConnectionState.FAILED) {
                            onError?.invoke("La conexión de audio falló.")
                        }
                    }
                    override fun onIceConnectionReceivingChange(receiving: Boolean) = Unit
                    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) = Unit
                    override fun onIceCandidate(candidate: IceCandidate) {
                        // Passes the candidate fields in the order toCandidateJson expects: line
                        // index, SDP, then mid.
                        onLocalIce?.invoke(toCandidateJson(candidate.sdpMLineIndex, candidate.sdp, candidate.sdpMid))
                    }
                    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) = Unit
                    override fun onAddStream(stream: MediaStream) = Unit
                    override fun onRemoveStream(stream: MediaStream) = Unit
                    override fun onDataChannel(channel: DataChannel) = Unit
                    override fun onRenegotiationNeeded() = Unit
                    override fun onAddTrack(receiver: RtpReceiver, streams: Array<out MediaStream>) = Unit
                    override fun onConnectionChange(state: PeerConnection.PeerConnectionState) {
                        onConnectionState?.invoke(state.name)
                    }
                },
            )
            // The factory and device module are already stored at this point, so release still
            // frees them after this early return.
            if (pc == null) {
                onError?.invoke("No se pudo crear la conexión de audio.")
                return
            }
            peerConnection = pc

            val source = newFactory.createAudioSource(MediaConstraints())
            audioSource = source
            // The track id "bridge-audio" and the stream id "bridge-stream" are the labels the
            // remote side sees.
            val track = newFactory.createAudioTrack("bridge-audio", source)
            audioTrack = track
            pc.addTrack(track, listOf("bridge-stream"))

            // The observers are nested because each SDP step finishes asynchronously. The answer
            // is created only after the offer is set, and onAnswerReady runs only after the answer
            // is set locally. If that order is broken, WebRTC rejects the calls.
            pc.setRemoteDescription(
                object : SdpObserver {
                    override fun onCreateSuccess(d: SessionDescription) = Unit
                    override fun onSetSuccess() {
                        pc.createAnswer(
                            object : SdpObserver {
                                override fun onCreateSuccess(desc: SessionDescription) {
                                    pc.setLocalDescription(
                                        object : SdpObserver {
                                            override fun onCreateSuccess(d: SessionDescription) = Unit
                                            override fun onSetSuccess() = onAnswerReady(desc.description)
                                            // A set-only observer receives set callbacks, so the
                                            // create-failure handlers here do nothing.
                                            override fun onCreateFailure(error: String) = Unit
                                            override fun onSetFailure(error: String) {
                                                onError?.invoke("No se pudo preparar la respuesta: $error")
                                            }
                                        },
                                        desc,
                                    )
                                }
                                override fun onCreateFailure(error: String) {
                                    onError?.invoke("No se pudo crear la respuesta: $error")
                                }
                                override fun onSetFailure(error: String) {
                                    onError?.invoke("No se pudo aplicar la oferta: $error")
                                }
                                override fun onSetSuccess() = Unit
                            },
                            MediaConstraints(),
                        )
                    }
                    // setRemoteDescription reports only through the set callbacks, so a create
                    // failure is not expected here.
                    override fun onCreateFailure(error: String) = Unit
                    override fun onSetFailure(error: String) {
                        onError?.invoke("No se pudo aplicar la oferta: $error")
                    }
                },
                SessionDescription(SessionDescription.Type.OFFER, offerSdp),
            )
        } catch (e: Exception) {
            // This catch covers only the synchronous setup. Failures in the later SDP steps arrive
            // through the observers above. When an exception has no message, its class name is
            // used instead.
            onError?.invoke("Error de audio: ${e.message ?: e.javaClass.simpleName}")
        }
    }

    /**
     * Before connect has stored a peer connection, or after release, the candidate is dropped.
     * Errors from WebRTC are swallowed as well, so a bad candidate never reaches onError.
     */
    fun addIceCandidate(candidate: RemoteIceCandidate) {
        val pc = peerConnection ?: return
        runCatching {
            pc.addIceCandidate(
                IceCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp),
            )
        }
    }

    /**
     * Close comes before dispose, the factory follows the objects it created, and the audio
     * device module goes last. Each step is isolated so one failure can't skip the rest. Fields
     * are nulled, so a second call does nothing.
     */
    fun release() {
        runCatching { peerConnection?.close() }
        runCatching { peerConnection?.dispose() }
        runCatching { audioTrack?.dispose() }
        runCatching { audioSource?.dispose() }
        runCatching { factory?.dispose() }
        runCatching { deviceModule?.release() }
        deviceModule = null
        peerConnection = null
        audioTrack = null
        audioSource = null
        factory = null
    }
}
