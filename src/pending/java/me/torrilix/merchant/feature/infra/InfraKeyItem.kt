/*
 * Binds one provider's key card to the view model, reading that provider's key entry by id and the
 * busy flag from the current state, and forwarding save, rotate and delete.
 */
package me.torrilix.merchant.feature.infra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun InfraKeyItem(
    provider: InfraProvider,
    viewModel: InfraViewModel,
    state: State<InfraUiState>,
) {
    // Is null when keys or providers is null, so the card then receives no key state.
    val keyState = state.value.keys?.providers?.get(provider.id)
    InfraKeyCard(
        provider = provider,
        state = keyState,
        busy = state.value.busy,
        onSave = { key -> viewModel.saveKey(provider, key) },
        onRotate = { viewModel.rotateKey(provider) },
        onDelete = { viewModel.deleteKey(provider) },
    )
}
