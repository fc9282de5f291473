/*
 * Draws one appointments-list row: invoke casts the item at the given index to CustomerAppointment
 * and wraps its card content in a full-width Card that reports clicks to onAppointmentClick.
 */
package me.torrilix.merchant.feature.customer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Row content for the appointments list. */
private class AppointmentsItemsContent(
    private val items: List<Any?>,
    private val onAppointmentClick: (CustomerAppointment) -> Unit,
) {
    @androidx.compose.runtime.Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Any item that is not a CustomerAppointment throws ClassCastException here, so items must
        // hold only appointments.
        @Suppress("UNCHECKED_CAST")
        val appointment = items[index] as CustomerAppointment

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAppointmentClick(appointment) }
                .testTag("customer_appointment_${appointment.id}"),
        ) {
            CustomerAppointmentCardContent(appointment = appointment)
        }
    }
}
