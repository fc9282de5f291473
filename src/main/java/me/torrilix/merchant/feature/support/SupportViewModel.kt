/*
 * Keeps one SupportUiState for the support screens and updates it from repository results for the
 * ticket list, a single ticket thread, new tickets, replies and status changes. Each public call
 * launches a coroutine in viewModelScope. It first sets or clears its flags, then folds Ok,
 * Unauthorized or Error into a copy of the state. The list and the thread share isLoading, and
 * create and reply share isSending. The string returned for a new ticket goes out once through
 * created, not through the state.
 */
package me.torrilix.merchant.feature.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SupportViewModel @Inject constructor(
    private val repository: SupportRepository,
) : ViewModel() {

    /**
     * Starts with isLoading true because init calls refresh at once, so the first frame shows
     * loading rather than an empty list.
     */
    private val _state = MutableStateFlow(
        SupportUiState(
            isLoading = true,
            tickets = emptyList(),
            error = null,
            unauthorized = false,
            thread = null,
            isSending = false,
            actionError = null,
            actionNotice = null,
        )
    )
    val state: StateFlow<SupportUiState> = _state.asStateFlow()

    /**
     * With no replay, a value emitted while nothing collects is not kept. The one-slot buffer lets
     * tryEmit hand a value to a slow collector without suspending.
     */
    private val _created = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val created = _created.asSharedFlow()

    init { refresh() }

    /** Loads the ticket list again. */
    fun refresh() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            when (val res = repository.list()) {
                is SupportResult.Ok ->
                    _state.update { it.copy(isLoading = false, tickets = res.data, unauthorized = false) }
                // Tickets keep their previous value; only the flag tells the UI the session is no
                // longer accepted.
                SupportResult.Unauthorized ->
                    _state.update { it.copy(isLoading = false, unauthorized = true) }
                is SupportResult.Error ->
                    _state.update {
                        // With an empty list the message becomes the screen error. With tickets
                        // already shown it goes to actionError and the list stays. For example, 3
                        // loaded tickets and a failed refresh keep all 3 and show the message as
                        // an action error.
                        it.copy(
                            isLoading = false,
                            error = if (it.tickets.isEmpty()) res.message else it.error,
                            actionError = if (it.tickets.isEmpty()) it.actionError else res.message,
                        )
                    }
            }
        }
    }

    fun createTicket(subject: String, kind: String, body: String) {
        // Ignores the call while a create or reply is in flight, since both share isSending.
        if (_state.value.isSending) return
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, actionError = null) }
            when (val res = repository.create(subject, kind, body)) {
                is SupportResult.Ok -> {
                    _state.update { it.copy(isSending = false) }
                    _created.tryEmit(res.data)
                }
                SupportResult.Unauthorized ->
                    _state.update { it.copy(isSending = false, unauthorized = true) }
                is SupportResult.Error ->
                    _state.update { it.copy(isSending = false, actionError = res.message) }
            }
        }
    }

    fun loadDetail(id: String) {
        viewModelScope.launch {
            // Shares isLoading with refresh. On error the previous thread stays in state.
            _state.update { it.copy(isLoading = true, error = null, actionError = null) }
            when (val res = repository.detail(id)) {
                is SupportResult.Ok ->
                    _state.update { it.copy(isLoading = false, thread = res.data) }
                SupportResult.Unauthorized ->
                    _state.update { it.copy(isLoading = false, unauthorized = true) }
                is SupportResult.Error ->
                    _state.update { it.copy(isLoading = false, error = res.message) }
            }
        }
    }

    fun reply(id: String, text: String) {
        if (_state.value.isSending) return
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, actionError = null, actionNotice = null) }
            when (val res = repository.reply(id, text)) {
                is SupportResult.Ok -> {
                    _state.update { it.copy(isSending = false, actionNotice = "Respuesta enviada.") }
                    // loadDetail clears actionError but not actionNotice, so the sent notice
                    // survives the thread reload.
                    loadDetail(id)
                }
                SupportResult.Unauthorized ->
                    _state.update { it.copy(isSending = false, unauthorized = true) }
                is SupportResult.Error ->
                    _state.update { it.copy(isSending = false, actionError = res.message) }
            }
        }
    }

    fun setStatus(id: String, status: String) {
        // Unlike reply, this has no isSending guard and does not touch isLoading, so repeated
        // calls each send a request.
        viewModelScope.launch {
            _state.update { it.copy(actionError = null, actionNotice = null) }
            when (val res = repository.setStatus(id, status)) {
                is SupportResult.Ok -> {
                    _state.update {
                        it.copy(actionNotice = "Estado actualizado: ${localizeStatus(res.data)}.")
                    }
                    // Reloads the thread to show the new status. As in reply, the notice set above
                    // stays.
                    loadDetail(id)
                }
                SupportResult.Unauthorized ->
                    _state.update { it.copy(unauthorized = true) }
                is SupportResult.Error ->
                    _state.update { it.copy(actionError = res.message) }
            }
        }
    }
}
