package me.torrilix.merchant.feature.customer

import androidx.compose.runtime.MutableState

/** Proposes a change to the appointment from the trimmed date, time and notes fields. */
internal class ProposeChangeAction(
    val viewModel: CustomerAppointmentViewModel,
    val dateState: MutableState<String>,
    val timeState: MutableState<String>,
    val notesState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Only the submitted values are trimmed. The fields keep exactly what was typed.
        val date = dateState.value.trim()
        val time = timeState.value.trim()
        val notes = notesState.value.trim()
        viewModel.propose(date, time, notes)
    }
}
