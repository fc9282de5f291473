/*
 * Loads the SMS outbox from the repository as soon as the view model is created and exposes it as
 * a read-only state flow. markSent and dismiss share one mutation path that allows a single action
 * at a time, tracked by actionInFlightId. That path removes the row locally on success instead of
 * reloading. An unauthorized result from either path sets a flag in the state.
 */
package me.torrilix.merchant.feature.appointments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class SmsOutboxViewModel @Inject constructor(
    private val repository: AppointmentsRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(SmsOutboxUiState())
    val state: StateFlow<SmsOutboxUiState> = _state.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // Clears the previous load error but keeps the existing items visible while reloading.
            _state.update { it.copy(isLoading = true, error = null) }
            when (val result = repository.smsOutbox()) {
                is AppointmentsResult.Ok -> _state.update {
                    it.copy(isLoading = false, items = result.data)
                }
                AppointmentsResult.Unauthorized ->
                    _state.update { it.copy(isLoading = false, unauthorized = true) }
                is AppointmentsResult.Error ->
                    _state.update { it.copy(isLoading = false, error = result.message) }
            }
        }
    }

    private fun update(call: suspend () -> AppointmentsResult<*>, id: String) {
        // A second action requested while any row's action is still pending is ignored without any
        // feedback.
        if (_state.value.actionInFlightId != null) return
        viewModelScope.launch {
            _state.update { it.copy(actionInFlightId = id, actionError = null) }
            when (val result = call()) {
                is AppointmentsResult.Ok -> _state.update {
                    // On success the row is dropped from the list by id, so the outbox is not
                    // fetched again.
                    it.copy(
                        actionInFlightId = null,
                        items = it.items.filterNot { item -> item.id == id },
                    )
                }
                AppointmentsResult.Unauthorized ->
                    _state.update { it.copy(actionInFlightId = null, unauthorized = true) }
                is AppointmentsResult.Error ->
                    _state.update {
                        // A failure keeps the row in the list and is reported in actionError,
                        // separate from the load error field.
                        it.copy(actionInFlightId = null, actionError = result.message)
                    }
            }
        }
    }

    fun markSent(id: String) = update({ repository.smsOutboxSent(id) }, id)
    fun dismiss(id: String) = update({ repository.smsOutboxDismiss(id) }, id)
}
