/*
 * Draws the calendar's month header inside a lazy list item. A row puts the month-and-year title
 * between left and right arrow buttons, and a business-name line follows when one is present.
 * Arrow clicks go to the view model through CalendarActionLambda with codes 1 and 2, while the
 * title reads year and month from the shared UI state.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

internal class CalendarHeaderItem(
    private val response: OwnerCalendarResponse?,
    private val viewModel: CalendarViewModel,
    private val state: State<CalendarUiState>,
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Each click builds a fresh CalendarActionLambda with code 1 and runs it at once.
            IconButton(onClick = { CalendarActionLambda(viewModel, 1).invoke() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = "Mes anterior",
                )
            }
            // Reading state.value here makes the title recompose when year or month changes;
            // weight(1f) fills the space between the buttons, pushing them to the edges.
            Text(
                text = formatMonthYear(state.value.year, state.value.month),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            IconButton(onClick = { CalendarActionLambda(viewModel, 2).invoke() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Mes siguiente",
                )
            }
        }
        // Shown only when the response, its page and a non-blank business name all exist; a null
        // anywhere or a blank name omits the line.
        response?.page?.businessName?.takeUnless { it.isBlank() }?.let { businessName ->
            Text(
                text = businessName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
