/*
 * Fills a lazy list with one item per appointment. The UI state is read once, so the count, key,
 * content type and item content all use the same list. Each row is built by AppointmentItemContent
 * from that list and the content function.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.mapping.SwitchMapper

class AppointmentsLazyList(
    val appointmentsState: State<AppointmentsUiState>,
    val content: (Appointment) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val appointments = appointmentsState.value.appointments
        scope.items(
            count = appointments.size,
            key = AppointmentKey(SwitchMapper(13), appointments),
            contentType = AppointmentContentType(AppointmentContentTypeLambda, appointments),
            itemContent = composableLambdaInstance(-632812321, true, AppointmentItemContent(appointments, content)),
        )
    }
}
