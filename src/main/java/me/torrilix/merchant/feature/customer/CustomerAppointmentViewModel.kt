/*
 * Holds the screen state for one customer appointment and runs the actions on it. loadAppointment
 * fills the state from the repository, and every action then goes through runAction. runAction
 * needs an appointment to be loaded first. It marks the state busy, runs the repository call in
 * viewModelScope, and then publishes either the updated appointment with a success message or an
 * error.
 */
package me.torrilix.merchant.feature.customer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerAppointmentViewModel @Inject constructor(
    private val repository: CustomerRepository,
) : ViewModel() {

    data class UiState(
        val appointment: CustomerAppointment? = null,
        val busy: Boolean = false,
        val message: String? = null,
        val error: String? = null,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state

    fun loadAppointment(appointmentId: String) {
        // This replaces the whole state, which clears any old message, error or busy flag. If no
        // appointment is found, later actions do nothing.
        _state.value = UiState(appointment = repository.findAppointment(appointmentId))
    }

    fun runAction(okMessage: String, block: suspend (CustomerAppointment) -> CustomerRepository.LoadResult<CustomerAppointment?>) {
        val appointment = _state.value.appointment ?: return
        viewModelScope.launch {
            // Earlier message and error are cleared first, so only this action's outcome shows.
            _state.value = _state.value.copy(busy = true, error = null, message = null)
            when (val result = block(appointment)) {
                is CustomerRepository.LoadResult.Ok<*> -> {
                    // Reload so the refreshed copy of this appointment is preferred
                    repository.appointments()
                    // The order of preference is the reloaded repository copy, then the value the
                    // action returned, then the appointment as it was before.
                    val updated = repository.findAppointment(appointment.id)
                        ?: (result.value as CustomerAppointment?)
                        ?: appointment
                    // A fresh UiState also sets busy back to false and leaves error empty.
                    _state.value = UiState(appointment = updated, message = okMessage)
                }
                is CustomerRepository.LoadResult.Error ->
                    _state.value = _state.value.copy(busy = false, error = result.message)
                // The current appointment stays on screen, and only busy and error change.
                CustomerRepository.LoadResult.SignedOut ->
                    _state.value = _state.value.copy(busy = false, error = "Your session expired. Please sign in again.")
            }
        }
    }

    fun confirm(okMessage: String = "Attendance confirmed.") = runAction(okMessage) { repository.confirm(it) }
    fun cancel(okMessage: String = "Appointment cancelled.") = runAction(okMessage) { repository.cancel(it) }
    fun accept(okMessage: String = "Change accepted.") = runAction(okMessage) { repository.accept(it) }
    fun reject(okMessage: String = "Change rejected.") = runAction(okMessage) { repository.reject(it) }
    fun propose(date: String, time: String, notes: String, okMessage: String = "Change proposed.") =
        runAction(okMessage) { repository.propose(it, date, time, notes) }
}
