/*
 * Renders one appointment in a lazy list as a full-width clickable card. The row index selects the
 * entry from items, and its content is drawn by AppointmentCardContent.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AppointmentItem(
    private val items: List<Any?>,
    private val onAppointmentClick: Function1<Any, Any?>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The cast assumes the entry is a CalAppointment, and any other type throws
        // ClassCastException.
        val it = items[index] as CalAppointment
        // A click hands the same appointment object shown in the card to onAppointmentClick.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onAppointmentClick.invoke(it) })
        ) {
            AppointmentCardContent(it)
        }
    }
}
