/*
 * Draws one settings row for a single agent toggle on one page, with the toggle's label and
 * description on the left and a switch on the right. The switch position comes from the page's
 * config map when that map holds the toggle's key, and from the toggle's default otherwise. A
 * change goes through a remembered SwitchChangeLambda to the view model's onToggle. The switch is
 * disabled while the UI state reports any save in progress.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.network.PageDto
import me.torrilix.merchant.feature.bridge.readFlag

internal class AgentToggleRow(
    private val page: PageDto,
    private val toggle: AgentToggle,
    private val viewModel: AgentSettingsViewModel,
    private val state: androidx.compose.runtime.State<AgentUiState>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(scope: ColumnScope) {
        val page2 = page
        val toggle2 = toggle
        val viewModel2 = viewModel
        val state2 = state

        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier.padding(16.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all leftover width, so the switch keeps its own
            // size at the row's end.
            androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                androidx.compose.material3.Text(
                    text = toggle2.labelEs,
                    style = androidx.compose.material3.MaterialTheme.typography.titleSmall,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                )
                androidx.compose.material3.Text(
                    text = toggle2.descriptionEs,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // A flag stored in the page config wins over the toggle's default.
            val config = page2.config
            // If config is null or lacks the key, defaultOn decides. If the key is present,
            // readFlag's result is used even when it disagrees with defaultOn.
            val enabled = if (config != null && config.containsKey(toggle2.key)) readFlag(toggle2.key, config) else toggle2.defaultOn
            val onChange =
                remember(page2, viewModel2, toggle2) {
                    SwitchChangeLambda(page2, viewModel2, toggle2)
                }
            // Switches are disabled while a save is in progress.
            val enabled2 = state2.value.savingKey == null

            // The Switch holds no position of its own and shows enabled as computed above. It is
            // disabled for any non-null savingKey, not only this toggle's key.
            androidx.compose.material3.Switch(enabled, onChange, enabled = enabled2)
        }
    }
}
