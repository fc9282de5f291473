/*
 * Loads one call's detail, its communications and its bridge info from the repository, then
 * publishes each stage as a brand-new CallDetailUiState on a StateFlow. Every assignment replaces
 * the whole state instead of copying it, so each new state drops any field it does not set again.
 * Only the call fetch can abort a load. A failed communications fetch falls back to an empty list,
 * and a failed bridge fetch falls back to null. A session expiry sets an error state and also
 * fires a separate one-shot signal.
 */
package me.torrilix.merchant.feature.calls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.torrilix.merchant.core.integrity.AppIntegrityReporter

@HiltViewModel
class CallDetailViewModel @Inject constructor(
    private val repository: CallsRepository,
    private val integrityReporter: AppIntegrityReporter,
) : ViewModel() {

    private val _state = MutableStateFlow(CallDetailUiState())
    val state: StateFlow<CallDetailUiState> = _state.asStateFlow()

    /**
     * With no replay, a collector that subscribes late never sees the signal. The one-slot buffer
     * lets the non-suspending tryEmit in the catch succeed while a collector is busy.
     */
    private val _sessionExpired = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sessionExpired: SharedFlow<Unit> = _sessionExpired.asSharedFlow()

    fun load(callId: String?, commId: String?) {
        // A null or blank id sets the error at once without starting a coroutine, and the commId
        // to highlight is not kept.
        if (callId.isNullOrBlank()) {
            _state.value = CallDetailUiState(loading = false, error = "Missing call id")
            return
        }
        viewModelScope.launch {
            _state.value = CallDetailUiState(loading = true, highlightCommId = commId)
            try {
                val call = repository.callDetail(callId)
                // runCatching catches every exception, a session expiry included, so a failure
                // here never reaches the catch blocks below.
                val comms = runCatching { repository.communications(callId) }.getOrDefault(emptyList())
                val bridge = runCatching { repository.bridgeInfo(callId)?.bridge }.getOrNull()
                // This check runs only after both secondary fetches, so a missing call still costs
                // those two requests.
                if (call == null) {
                    _state.value = CallDetailUiState(loading = false, highlightCommId = commId, error = "Call not found")
                    return@launch
                }
                // A call with a summary but neither transcript nor communications is reported
                // as an empty call log.
                if (call.outcome != "ws_error" &&
                    !call.summary.isNullOrBlank() &&
                    call.transcript.isNullOrEmpty() &&
                    comms.isEmpty()
                ) {
                    integrityReporter.reportIssue(
                        "call-log-empty", "call-detail", null, null, null, null,
                        "call has summary/duration but transcript and communications are both empty",
                    )
                }
                _state.value = CallDetailUiState(
                    loading = false,
                    call = call,
                    communications = comms,
                    bridge = bridge,
                    highlightCommId = commId,
                )
            } catch (e: SessionExpiredException) {
                _sessionExpired.tryEmit(Unit)
                // Unlike the other error states, this one does not keep highlightCommId.
                _state.value = CallDetailUiState(loading = false, error = "Session expired")
            } catch (e: Exception) {
                _state.value = CallDetailUiState(loading = false, highlightCommId = commId, error = e.message ?: "Failed to load call")
            }
        }
    }
}
