/*
 * Function object that, when invoked, reads the row's provider id and the API key text held at
 * that moment, and asks the view model to connect them.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.runtime.MutableState

internal class ConnectKeyAction(
    private val viewModel: AccountViewModel,
    private val keyRow: InfraKeyRow,
    private val apiKeyState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val provider = keyRow.info.id
        val value = apiKeyState.value
        viewModel.performKeyAction(request = viewModel.connectKeyRequest(provider, value), feedback = "Clave conectada.")
    }
}
