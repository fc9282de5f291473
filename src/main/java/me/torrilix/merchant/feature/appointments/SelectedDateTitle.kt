/*
 * Shows the heading above the chosen date's appointment list, placing the selected string into a
 * Spanish title with a small top gap.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// ---------------------------------------------------------------------------
// Appointment list for selected date
// ---------------------------------------------------------------------------

internal class SelectedDateTitle(
    private val selected: String,
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // The date is not formatted here and appears exactly as the caller passed it.
        Text(
            text = "Citas del $selected",
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
