/*
 * Maps a mode number to one action on an appointment. Modes 0 to 4 each pass a fixed message and a
 * block that calls markOutcome, accept, reject or retrySync to viewModel.runMutation. Any other
 * mode launches cancel directly in the view model's coroutine scope.
 */
package me.torrilix.merchant.feature.appointments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AppointmentActionRunner(
    val viewModel: AppointmentsViewModel,
    val appointment: Appointment,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Modes 0 and 1 differ only in their message and the attended flag passed to
            // markOutcome.
            0 -> {
                val id = appointment.id
                viewModel.runMutation(id, "Marcada: el cliente asistió.") {
                    markOutcome(viewModel, id, attended = true)
                }
            }
            1 -> {
                val id = appointment.id
                viewModel.runMutation(id, "Marcada: el cliente no asistió.") {
                    markOutcome(viewModel, id, attended = false)
                }
            }
            2 -> {
                val id = appointment.id
                viewModel.runMutation(id, "Accepted.") {
                    accept(viewModel, id)
                }
            }
            3 -> {
                val id = appointment.id
                viewModel.runMutation(id, "Rejected.") {
                    reject(viewModel, id)
                }
            }
            4 -> {
                val id = appointment.id
                viewModel.runMutation(id, "Sync retry queued.") {
                    retrySync(viewModel, id)
                }
            }
            else -> {
                val id = appointment.id
                // Cancel bypasses runMutation, so no message or id is handed to it for this mode.
                viewModel.viewModelScope.launch { cancel(viewModel, id) }
            }
        }
    }
}
