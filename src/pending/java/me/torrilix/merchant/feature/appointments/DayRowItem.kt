/*
 * Draws one calendar week as a row of day cells, marks the selected day and forwards each tap to
 * viewModel.selectDay. Selection is read from state during composition, so the row follows changes
 * to selectedDate.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class DayRowItem(
    private val items: List<Any?>,
    private val viewModel: CalendarViewModel,
    private val state: State<CalendarUiState>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each item is one week row of day cells.
            val row = items[index] as List<CalDay>
            for (day in row) {
                // Cells with a null date are never selected, even when selectedDate is also null.
                val selected = day.date != null && day.date == state.value.selectedDate
                // weight(1f) splits the row width evenly, so a seven-day row gives each cell one
                // seventh.
                DayCell(
                    day = day,
                    selected = selected,
                    onTap = { viewModel.selectDay(day) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
