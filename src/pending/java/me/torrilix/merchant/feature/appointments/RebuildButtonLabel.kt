/*
 * Shows the rebuild button text, using the busy wording while isBackfillBusy is true.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class RebuildButtonLabel(
    private val state: CalendarUiState
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        val text = if (state.isBackfillBusy) "Reconstruyendo\u2026" else "Reconstruir citas"
        Text(text)
    }
}
