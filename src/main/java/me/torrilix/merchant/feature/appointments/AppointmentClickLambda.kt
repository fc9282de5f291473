/*
 * Adapts an appointment tap into a no-argument function that hands the appointment's id to the
 * click callback.
 */
package me.torrilix.merchant.feature.appointments

// ---------------------------------------------------------------------------
// Appointment card
// ---------------------------------------------------------------------------

internal class AppointmentClickLambda(
    private val appointment: CalAppointment,
    private val onAppointmentClick: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Skipped when id is null.
        onAppointmentClick(appointment.id ?: return)
    }
}
