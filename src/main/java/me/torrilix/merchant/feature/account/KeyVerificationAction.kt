/*
 * Function object that builds a verify or disconnect request for the row's provider through the
 * view model and runs it with matching feedback text.
 */
package me.torrilix.merchant.feature.account

/** Kind 0 verifies the row's key; any other kind disconnects it. */
internal class KeyVerificationAction(
    private val viewModel: AccountViewModel,
    private val keyRow: InfraKeyRow,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val provider = keyRow.info.id
        // Every kind except 0, negative values included, takes the disconnect branch.
        when (kind) {
            0 -> viewModel.performKeyAction(request = viewModel.verifyKeyRequest(provider), feedback = "Clave verificada.")
            else -> viewModel.performKeyAction(request = viewModel.disconnectKeyRequest(provider), feedback = "Clave desconectada.")
        }
    }
}
