/*
 * Builds the calendar's lazy list in a fixed order. It starts with a header, then shows an
 * empty-month item, or a heading and one item per week. When a date is selected and a response
 * exists, it adds a date header with that day's appointments or an empty item. A footer follows
 * only when a response is present, and a final fixed item always comes last.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ClipboardManager
import app.ui.mapping.SwitchMapper

class CalendarLazyContent(
    val calendarResponse: OwnerCalendarResponse?,
    val viewModel: CalendarViewModel,
    val uiState: State<CalendarUiState>,
    val content: (CalAppointment) -> Unit,
    val clipboard: ClipboardManager,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val response = calendarResponse
        val viewModel = viewModel
        val uiState = uiState

        scope.item(content = composableLambdaInstance(-318146364, true, CalendarHeaderItem(response, viewModel, uiState)))

        // A null response, month or weeks list all lead to the empty-month branch.
        val weeks = response?.month?.weeks ?: emptyList()
        if (weeks.isEmpty()) {
            scope.item(content = ComposableSingletonsCalendarScreen.lambda_6)
        } else {
            scope.item(content = ComposableSingletonsCalendarScreen.lambda_7)
            scope.items(
                count = weeks.size,
                key = null,
                contentType = CalendarDayContentType(CalendarDayTypeLambda, weeks),
                itemContent = composableLambdaInstance(-632812321, true, CalendarDayContent(weeks, viewModel, uiState)),
            )
        }

        val selected = uiState.value.selectedDate
        if (selected != null && response != null) {
            // Appointments whose start begins with the selected date.
            val forDay = (response.appointments ?: emptyList())
                .filter { appointment ->
                    val start = appointment.startsAt
                    // Matching is a plain prefix test, so selectedDate must use the same leading
                    // format as startsAt. Appointments with a null startsAt are dropped.
                    start != null && start.startsWith(selected)
                }
                .sortedBy { it.startsAt }
            scope.item(content = composableLambdaInstance(1944750358, true, CalendarSelectedDateHeader(selected)))
            if (forDay.isEmpty()) {
                scope.item(content = ComposableSingletonsCalendarScreen.lambda_8)
            } else {
                scope.items(
                    count = forDay.size,
                    key = CalendarAppointmentKey(SwitchMapper(14), forDay),
                    contentType = CalendarAppointmentContentType(CalendarAppointmentTypeLambda, forDay),
                    itemContent = composableLambdaInstance(-632812321, true, CalendarAppointmentContent(forDay, content)),
                )
            }
        }

        if (response != null) {
            // The footer is shown only when a response is loaded, and it gets the clipboard
            // manager along with the view model and state.
            scope.item(content = composableLambdaInstance(-211377065, true, CalendarFooterItem(clipboard, viewModel, uiState)))
        }

        scope.item(content = ComposableSingletonsCalendarScreen.lambda_9)
    }
}
