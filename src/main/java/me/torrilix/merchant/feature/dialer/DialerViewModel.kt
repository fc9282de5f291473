/*
 * Holds the dialer's state in one StateFlow that the UI reads, while the setters copy typed input
 * into it. startCall reads the trimmed call ID from that state, clears the previous attempt and
 * sends the request. It then maps the response or exception onto status or error fields. On
 * success, startRingTimer runs a one-second ticker that bumps ringSeconds until the server-given
 * timeout. Only the timer coroutine is kept in ringJob, so endCall and onCleared stop the ticking
 * but not a request still in flight.
 */
package me.torrilix.merchant.feature.dialer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Merchant dialer ViewModel.
 *
 * Dialing sends the entered call ID to the backend through [DialerRepository]
 * and then tracks the ringing time locally.
 */
@HiltViewModel
class DialerViewModel @Inject constructor(
    private val repo: DialerRepository,
) : ViewModel() {

    /**
     * Starts empty, with customerOnline null meaning no answer from the API yet.
     */
    private val _uiState = MutableStateFlow(
        DialerUiState(
            phoneNumber = "",
            callId = "",
            isRinging = false,
            ringSeconds = 0,
            customerOnline = null,
            statusMessage = null,
            error = null,
        )
    )
    val uiState: StateFlow<DialerUiState> = _uiState.asStateFlow()

    /**
     * References the most recent ring timer only, so at most one ticker updates ringSeconds at a
     * time.
     */
    private var ringJob: Job? = null

    fun setPhoneNumber(number: String) {
        _uiState.update { it.copy(phoneNumber = number) }
    }

    fun setCallId(id: String) {
        _uiState.update { it.copy(callId = id) }
    }

    /**
     * Asks the backend to ring the customer for [DialerUiState.callId] and
     * starts the local ring timer on success.
     */
    fun startCall() {
        // A call ID of only whitespace trims to empty and is rejected before any request is made.
        val callId = _uiState.value.callId.trim()
        if (callId.isEmpty()) {
            _uiState.update { it.copy(error = "Enter a call ID to ring") }
            return
        }
        // Stops a timer left over from an earlier call so two tickers never add to ringSeconds
        // together.
        ringJob?.cancel()
        viewModelScope.launch {
            // Resets the counter and online flag before the request, so stale values from a
            // previous attempt are not shown while waiting.
            _uiState.update {
                it.copy(
                    isRinging = true,
                    ringSeconds = 0,
                    customerOnline = null,
                    error = null,
                )
            }
            try {
                val response = repo.updatePreferredMode(callId)
                if (response.isSuccessful) {
                    val body = response.body()
                    // A missing body leaves online null, which shows the ringing message rather
                    // than the offline one.
                    val online = body?.customerOnline
                    _uiState.update {
                        it.copy(
                            customerOnline = online,
                            statusMessage = if (online == false) {
                                "Customer is offline — leave a voicemail instead."
                            } else {
                                "Ringing customer…"
                            },
                        )
                    }
                    // A body with timeoutSeconds = 45 gives 45 ticks; a null body or field falls
                    // back to 30.
                    startRingTimer(body?.timeoutSeconds ?: 30)
                } else if (response.code() == 401) {
                    _uiState.update { it.copy(isRinging = false, error = "SESSION_EXPIRED") }
                } else {
                    _uiState.update {
                        it.copy(
                            isRinging = false,
                            error = "Call failed (${response.code()})",
                        )
                    }
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(isRinging = false, error = e.message ?: "Network error")
                }
            }
        }
    }

    fun endCall() {
        ringJob?.cancel()
        _uiState.update { it.copy(isRinging = false, statusMessage = "Call ended") }
    }

    private fun startRingTimer(timeoutSeconds: Int) {
        ringJob?.cancel()
        ringJob = viewModelScope.launch {
            var elapsed = 0
            // A timeout of zero or less skips the loop and shows the no-answer message at once.
            while (elapsed < timeoutSeconds) {
                delay(1000)
                elapsed += 1
                // Adds to the stored count rather than copying elapsed; after the reset to 0 they
                // match, e.g. timeout 3 gives 1, 2, 3.
                _uiState.update { it.copy(ringSeconds = it.ringSeconds + 1) }
            }
            // Timeout reached without an answer. The ringing card stays, so its no-answer message
            // and voicemail option are shown.
            _uiState.update {
                it.copy(
                    statusMessage = "No answer — switch to voicemail.",
                )
            }
        }
    }

    public override fun onCleared() {
        ringJob?.cancel()
    }
}
