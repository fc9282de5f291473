/*
 * Backs a screen that lists the owner's pages with their bridge settings and lets the owner answer
 * incoming calls. loadPages turns each page's config into a BridgePageState, and savePhone and
 * setEnabled save a change through the repository and then reload the list. startPolling loops to
 * send heartbeats and to fetch rings while no call is active. answer fetches the offer, builds a
 * BridgeCallSession, posts the answer and then starts ICE polling. All state lives in one
 * MutableStateFlow, where activeSessionId blocks a second answer, pauses ring fetching and keeps
 * ICE polling alive, and stopLoading clears it.
 */
package me.torrilix.merchant.feature.bridge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class BridgeViewModel @Inject constructor(
    application: Application,
    private val repository: BridgeRepository,
) : AndroidViewModel(application) {

    private val _state = MutableStateFlow(BridgeUiState(true, null, false, emptyList(), emptyList(), null, null, null, false))
    /**
     * Gives module-internal code write access to the same flow that state exposes read-only.
     */
    internal val mutableUiState get() = _state
    val state: StateFlow<BridgeUiState> = _state.asStateFlow()

    /**
     * Kept so that startPolling can detect a running loop and stopPolling can cancel it.
     */
    private var pollingJob: Job? = null
    private var iceJob: Job? = null
    /**
     * Cursor into the remote ICE entries, reset to 0 each time ICE polling starts.
     */
    private var iceSince: Long = 0L
    /**
     * Owned here: released by endCall and onCleared, and replaced on each answer.
     */
    private var callSession: BridgeCallSession? = null

    init {
        loadPages()
    }

    /**
     * Changes only the page whose id matches, and an unknown id leaves the list as it is.
     */
    fun setPageBusy(pageId: String, busy: Boolean) {
        _state.update { s ->
            s.copy(pages = s.pages.map { p ->
                if (p.pageId == pageId) p.copy(saving = busy) else p
            })
        }
    }

    fun loadPages() {
        viewModelScope.launch {
            // Clears any earlier error before the fetch, and only the Ok branch replaces pages.
            _state.update { it.copy(isLoading = true, error = null) }
            when (val r = repository.pages()) {
                is BridgeResult.Ok -> {
                    val pages = r.data.map { page ->
                        val cfg = page.config
                        val enabled = readFlag("owner_bridge_enabled", cfg)
                        val phone = getOwnerPhone(cfg)
                        // Values that are not a map or not a string become null rather than
                        // throwing.
                        val links = cfg?.get("links") as? Map<*, *>
                        val whatsapp = links?.get("whatsapp") as? String
                        // Only an enabled bridge with a phone or a WhatsApp link counts as reachable.
                        val hasWhatsapp = enabled && (phone.isNotEmpty() || !whatsapp.isNullOrBlank())
                        // A missing id becomes an empty string, and a blank title falls back to
                        // the slug and then to "Página".
                        BridgePageState(
                            pageId = page.id ?: "",
                            slug = page.slug,
                            title = page.title?.takeIf { it.isNotBlank() } ?: (page.slug ?: "Página"),
                            enabled = enabled,
                            effectiveEnabled = hasWhatsapp,
                            phone = phone,
                            saving = false,
                        )
                    }
                    _state.update { it.copy(isLoading = false, pages = pages) }
                }
                BridgeResult.Unauthorized -> _state.update { it.copy(isLoading = false, unauthorized = true) }
                is BridgeResult.Error -> _state.update { it.copy(isLoading = false, error = r.message) }
            }
        }
    }

    /** Polls every ~2.5s: heartbeat every ~30s, incoming calls. */
    fun startPolling() {
        // Returns early so that repeated calls never run two loops at once.
        if (pollingJob?.isActive == true) return
        pollingJob = viewModelScope.launch {
            var tick = 0
            while (isActive) {
                // Ticks are 2.5 s apart, so ticks 0, 12, 24 and so on send a heartbeat every 30 s,
                // with the first one sent at once.
                if (tick % 12 == 0) {
                    if (repository.heartbeat() == BridgeResult.Unauthorized) {
                        _state.update { it.copy(unauthorized = true) }
                        // Ends the loop for good, but the finished job is no longer active, so a
                        // later startPolling can start a new one.
                        return@launch
                    }
                }
                // Ring fetching pauses during a call, and an Error keeps the previous rings.
                if (_state.value.activeSessionId == null) {
                    when (val d = repository.incoming()) {
                        is BridgeResult.Ok -> _state.update { it.copy(rings = d.data) }
                        BridgeResult.Unauthorized -> {
                            _state.update { it.copy(unauthorized = true) }
                            return@launch
                        }
                        is BridgeResult.Error -> Unit
                    }
                }
                tick++
                delay(2_500)
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    override fun onCleared() {
        stopPolling()
        // Cancels every job and the call session when the ViewModel goes away.
        iceJob?.cancel()
        callSession?.release()
    }

    /**
     * Answer an incoming call. Shows the call as connecting at once,
     * fetches the offer with up to five attempts one second apart,
     * connects the audio leg over [BridgeCallSession], posts the
     * answer, then polls remote ICE (~1.5s).
     */
    fun answer(sessionId: String) {
        // A call is already active or connecting, so a second answer is ignored.
        if (_state.value.activeSessionId != null) return
        _state.update {
            it.copy(activeSessionId = sessionId, activeState = "connecting", actionError = null, connecting = true)
        }
        viewModelScope.launch {
            // Resolve the offer (bounded retry).
            var offerSdp: String? = null
            var iceServers = emptyList<IceServerDto>()
            var attempt = 0
            // attempt runs from 0 to 4, which gives at most five fetches and four one-second
            // waits, and breaks at once when the offer is present.
            while (true) {
                when (val result = repository.session(sessionId)) {
                    is BridgeResult.Ok -> {
                        // A null body counts as a blank offer, so the loop tries again.
                        offerSdp = result.data?.offerSdp
                        iceServers = result.data?.iceServers ?: emptyList()
                    }
                    BridgeResult.Unauthorized -> {
                        _state.update { it.copy(unauthorized = true) }
                        stopLoading()
                        return@launch
                    }
                    is BridgeResult.Error -> {
                        _state.update { it.copy(actionError = result.message) }
                        stopLoading()
                        return@launch
                    }
                }
                if (offerSdp.isNullOrBlank() && attempt < 4) {
                    delay(1_000)
                    attempt++
                } else break
            }
            // Still blank after the fifth fetch, so the call is treated as expired and the call
            // fields are cleared.
            if (offerSdp.isNullOrBlank()) {
                _state.update { it.copy(actionError = "La llamada expiró antes de conectar.") }
                stopLoading()
                return@launch
            }

            // The call may have been ended while the offer was being fetched.
            if (_state.value.activeSessionId != sessionId) return@launch
            val ctx = getApplication<Application>().applicationContext
            val session = BridgeCallSession(ctx)
            callSession = session
            // Each local candidate is posted in its own coroutine, and the result is ignored.
            session.onLocalIce = { wire ->
                viewModelScope.launch {
                    repository.postIce(sessionId, wire)
                }
            }
            session.onConnectionState = { s ->
                _state.update { it.copy(activeState = s, connecting = false) }
            }
            session.onError = { m -> _state.update { it.copy(actionError = m) } }
            // Servers without urls are dropped, and the lambda receives the answer SDP once the
            // session produces it.
            session.connect(offerSdp, iceServers.mapNotNull { it.urls }) { answerSdp ->
                viewModelScope.launch {
                    when (val r = repository.answer(sessionId, answerSdp)) {
                        is BridgeResult.Ok -> {
                            _state.update {
                                // Clears the rings and uses the server's state string, or "active"
                                // when it is null.
                                it.copy(rings = emptyList(), activeState = r.data ?: "active", connecting = false)
                            }
                            // Remote ICE polling starts only after the server accepts the answer.
                            startIcePolling(sessionId)
                        }
                        BridgeResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
                        is BridgeResult.Error -> _state.update { it.copy(actionError = r.message, connecting = false) }
                    }
                }
            }
        }
    }

    private fun startIcePolling(sessionId: String) {
        iceJob?.cancel()
        iceSince = 0L
        iceJob = viewModelScope.launch {
            // Stops by itself once the call ends or another session becomes active, since
            // activeSessionId then differs.
            while (isActive && _state.value.activeSessionId == sessionId) {
                when (val r = repository.pollIce(iceSince, sessionId)) {
                    is BridgeResult.Ok -> {
                        // Entries that do not parse are skipped, and they are dropped if no
                        // session exists.
                        r.data.entries.orEmpty().forEach { e ->
                            parseRemoteCandidate(e.candidate)?.let { candidate -> callSession?.addIceCandidate(candidate) }
                        }
                        // The cursor never goes back: with iceSince 5, lastId 7 and entry ids 6
                        // and 8, it becomes 8, and a failed poll keeps 5 and tries again.
                        iceSince = maxOf(iceSince, r.data.lastId, r.data.entries.orEmpty().maxOfOrNull { it.id } ?: iceSince)
                    }
                    else -> Unit
                }
                delay(1_500)
            }
        }
    }

    /** End the active call. */
    fun endCall() {
        // Does nothing when no call is active.
        val sid = _state.value.activeSessionId ?: return
        viewModelScope.launch {
            // The result is ignored, so local cleanup runs even if the server call fails.
            repository.end(sid)
            iceJob?.cancel()
            callSession?.release()
            callSession = null
            // Clearing activeSessionId also stops the ICE loop and lets ring polling resume.
            stopLoading()
        }
    }

    fun decline(sessionId: String) {
        viewModelScope.launch {
            // The ring is removed only when the server confirms the decline.
            when (val r = repository.decline(sessionId)) {
                is BridgeResult.Ok -> _state.update { s ->
                    s.copy(rings = s.rings.filterNot { it.sessionId == sessionId })
                }
                BridgeResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
                is BridgeResult.Error -> _state.update { it.copy(actionError = r.message) }
            }
        }
    }

    fun savePhone(pageId: String, phone: String) {
        setPageBusy(pageId, true)
        viewModelScope.launch {
            // Sends only the phone and passes null for enabled.
            when (val r = repository.saveBridgeConfig(pageId, enabled = null, phone = phone)) {
                is BridgeResult.Ok -> { setPageBusy(pageId, false); loadPages() }
                BridgeResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
                is BridgeResult.Error -> { setPageBusy(pageId, false); _state.update { it.copy(actionError = r.message) } }
            }
        }
    }

    fun setEnabled(pageId: String, enabled: Boolean) {
        setPageBusy(pageId, true)
        viewModelScope.launch {
            // Sends only the flag and passes null for phone.
            when (val r = repository.saveBridgeConfig(pageId, enabled = enabled, phone = null)) {
                is BridgeResult.Ok -> { setPageBusy(pageId, false); loadPages() }
                BridgeResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
                is BridgeResult.Error -> { setPageBusy(pageId, false); _state.update { it.copy(actionError = r.message) } }
            }
        }
    }

    /**
     * Resets only the call fields, so rings and actionError stay as they were.
     */
    private fun stopLoading() {
        _state.update { it.copy(activeSessionId = null, activeState = null, connecting = false) }
    }
}
