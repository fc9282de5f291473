package me.torrilix.merchant.feature.appointments

// Leaves the screen once the view model emits this appointment's id.
internal suspend fun observeCancellation(
    viewModel: AppointmentsViewModel,
    appointmentId: String,
    onBack: () -> Unit,
) {
    // Ids of other appointments are ignored; collection continues after onBack.
    viewModel.cancelled.collect { id ->
        if (id == appointmentId) onBack()
    }
}
