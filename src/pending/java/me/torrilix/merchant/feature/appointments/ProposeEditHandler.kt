/*
 * Forwards a proposed change of date, time, amount and notes for one appointment to proposeEdit
 * through runMutation. The message passed along says that the customer confirms through their
 * link.
 */
package me.torrilix.merchant.feature.appointments

class ProposeEditHandler(
    val viewModel: AppointmentsViewModel,
    val appointment: Appointment,
) : (String?, String?, Int?, String?) -> Unit {
    override fun invoke(date: String?, time: String?, amount: Int?, notes: String?) {
        val id = appointment.id
        viewModel.runMutation(id, "Change proposed — the customer confirms via their link.") {
            proposeEdit(viewModel, id, date, time, amount, notes)
        }
    }
}
