package me.torrilix.merchant.feature.callback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.torrilix.merchant.core.work.UploadWorker

/**
 * State + actions for the Callback tab: the callback-request flow, the
 * queue list and pending voicemail uploads. The actual network work lives in
 * [CallbackRepository]; this class only orchestrates state transitions.
 */
@HiltViewModel
class CallbackViewModel(
    private val repository: CallbackRepository,
    private val appContext: Context,
) : ViewModel() {

    private val _queueState = MutableStateFlow<QueueUiState>(QueueUiState.Loading)
    val queueState: StateFlow<QueueUiState> = _queueState.asStateFlow()

    private val _flowState = MutableStateFlow<CallbackFlowState>(CallbackFlowState.Idle)
    val flowState: StateFlow<CallbackFlowState> = _flowState.asStateFlow()

    private val _pendingVoicemails = MutableStateFlow<List<PendingVoicemail>>(emptyList())
    val pendingVoicemails: StateFlow<List<PendingVoicemail>> = _pendingVoicemails.asStateFlow()

    // Ticks down only while [flowState] is [CallbackFlowState.Ringing]. Tied to
    // viewModelScope so the coroutine ends with the VM.
    private var ringingJob: Job? = null

    init {
        // Load the queue and any pending voicemail uploads as soon as the VM
        // is constructed.
        refreshQueue()
        refreshPending()
    }

    private fun startRingingCountdown(callId: String, timeoutSeconds: Int) {
        ringingJob?.cancel()
        ringingJob = viewModelScope.launch {
            // Floor a 0-second timeout straight to Expired so we don't hang.
            if (timeoutSeconds <= 0) {
                _flowState.value = CallbackFlowState.RingingExpired(callId)
                return@launch
            }
            // The state starts at secondsLeft = timeout, and each one-second tick lowers it by
            // one. With a timeout of 3, the ticks set 2, 1 and 0, and Expired follows about 3s
            // after Ringing.
            for (seconds in (timeoutSeconds - 1) downTo 0) {
                delay(1_000L)
                // Bail out cleanly if the flow changed under us (user hit
                // Voicemail/Done/retry, or a different call started).
                val current = _flowState.value
                // The call ID check keeps a countdown from an earlier call from overwriting the
                // state of a newer call that reused the flow.
                if (current !is CallbackFlowState.Ringing || current.callId != callId) return@launch
                _flowState.value = current.copy(secondsLeft = seconds)
                if (seconds <= 0) break
            }
            _flowState.value = CallbackFlowState.RingingExpired(callId)
        }
    }

    /** Returns the flow to idle so the user can dispatch another callback. */
    fun resetFlow() {
        ringingJob?.cancel()
        _flowState.value = CallbackFlowState.Idle
    }

    fun initiate(callId: String, voicemailOnly: Boolean) {
        // Requests and all flow states use the trimmed ID, so the call ID comparisons in the
        // countdown match.
        val trimmed = callId.trim()
        if (trimmed.isEmpty()) {
            _flowState.value = CallbackFlowState.Failed("Enter a call ID first.")
            return
        }
        // Stops any countdown left over from a previous call before the new request starts.
        ringingJob?.cancel()
        viewModelScope.launch {
            _flowState.value = CallbackFlowState.Initiating
            try {
                val result = repository.requestCallback(trimmed, voicemailOnly)
                // Non-2xx, a missing body or ok=false all end in a single
                // readable failure state.
                val body = result.body()
                _flowState.value = when {
                    // 401 is matched before isSuccessful so an auth failure surfaces as
                    // Unauthorized rather than a generic HTTP failure.
                    result.code() == 401 -> CallbackFlowState.Unauthorized
                    !result.isSuccessful || body == null || !body.ok ->
                        CallbackFlowState.Failed(
                            "Callback request failed (HTTP ${result.code()}).",
                        )
                    voicemailOnly -> CallbackFlowState.Voicemail(trimmed)
                    else -> {
                        // Prefer the server-provided timeout; fall back to a
                        // 30s window if the field is absent, never below 1s.
                        val timeout = (body.timeoutSeconds ?: 30).coerceAtLeast(1)
                        // The countdown is started before Ringing is assigned. Its first state
                        // check runs only after a one-second delay, by which point Ringing is
                        // already in place.
                        startRingingCountdown(trimmed, timeout)
                        CallbackFlowState.Ringing(
                            callId = trimmed,
                            secondsLeft = timeout,
                            sessionId = body.sessionId,
                            timeoutSeconds = timeout,
                            communicationId = body.communicationId,
                        )
                    }
                }
            } catch (e: Exception) {
                _flowState.value = CallbackFlowState.Failed(e.message ?: "Network error.")
            }
        }
    }

    /** Switches the flow to voicemail recording for [callId]. */
    fun requestVoicemail(callId: String) {
        ringingJob?.cancel()
        _flowState.value = CallbackFlowState.Voicemail(callId.trim())
    }

    /**
     * Saves the recorded file as a pending voicemail upload, enqueues the
     * upload worker for it, then re-reads the pending list.
     */
    suspend fun queueVoicemailUpload(callId: String, file: File, duration: Int) {
        val id = repository.savePendingVoicemail(callId, file.absolutePath, "audio/mp4", duration)
        // Enqueued only after saving, because the worker is given the saved record's id.
        UploadWorker.enqueue(appContext, id)
        refreshPending()
    }

    fun refreshPending() {
        viewModelScope.launch {
            // Any failure to read pending uploads shows as an empty list, not an error.
            _pendingVoicemails.value = runCatching { repository.getPendingVoicemails() }.getOrDefault(emptyList())
        }
    }

    // region Call queue

    fun refreshQueue() {
        viewModelScope.launch {
            _queueState.value = QueueUiState.Loading
            try {
                val result = repository.listCallbacks()
                val body = result.body()
                _queueState.value = when {
                    result.code() == 401 -> QueueUiState.Unauthorized
                    !result.isSuccessful || body == null || !body.ok ->
                        QueueUiState.Error(
                            "Couldn't load callbacks (HTTP ${result.code()}).",
                        )
                    else -> {
                        // Entries that fromMap rejects are dropped. A missing list yields an empty
                        // Ready state.
                        val items = body.callbacks.orEmpty()
                            .mapNotNull { CallbackItem.fromMap(it) }
                        QueueUiState.Ready(items)
                    }
                }
            } catch (e: Exception) {
                _queueState.value = QueueUiState.Error(e.message ?: "Network error.")
            }
        }
    }

    /** Marks the callback [id] as complete and reloads the queue on success. */
    fun completeCallback(id: String) {
        viewModelScope.launch {
            try {
                val result = repository.completeCallback(id)
                val body = result.body()
                when {
                    result.code() == 401 -> _queueState.value = QueueUiState.Unauthorized
                    // On success the queue is reloaded, which passes through Loading again.
                    result.isSuccessful && body != null && body.ok -> refreshQueue()
                    else -> _queueState.value = QueueUiState.Error(
                        "Couldn't mark complete (HTTP ${result.code()}).",
                    )
                }
            } catch (e: Exception) {
                _queueState.value = QueueUiState.Error(e.message ?: "Network error.")
            }
        }
    }

    override fun onCleared() {
        ringingJob?.cancel()
    }

    // endregion

    /** Rings back the call of the queue item [id] (or the call [id] itself when it is not queued). */
    fun startCallback(id: String) = initiate(queuedItem(id)?.callId ?: id, voicemailOnly = false)

    private fun queuedItem(id: String) =
        (_queueState.value as? QueueUiState.Ready)?.items?.firstOrNull { it.id == id || it.callId == id }

    fun reset() = resetFlow()

    /** Marks the callback done and leaves the flow. */
    fun dismiss(callId: String) {
        completeCallback(queuedItem(callId)?.id ?: callId)
        resetFlow()
    }

    /** Keeps the recording in the app's files and queues its upload for [callId]. */
    suspend fun sendVoicemail(callId: String, bytes: ByteArray, durationMs: Long) {
        val dir = File(appContext.filesDir, "voicemails").apply { mkdirs() }
        val file = File(dir, "voicemail_${System.currentTimeMillis()}.m4a").apply { writeBytes(bytes) }
        voicemailUpload(this, callId, file, (durationMs / 1000).toInt().coerceAtLeast(1))
        resetFlow()
    }

    fun retryVoicemail(voicemail: PendingVoicemail) = retryPendingUpload(voicemail.id)

    fun retryPendingUpload(pendingId: String) {
        // Re-enqueues by id only. The pending list is not re-read here.
        UploadWorker.enqueue(appContext, pendingId)
    }
}
