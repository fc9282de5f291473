package me.torrilix.merchant.feature.infra

/** Variant 0 verifies the provider's key; any other variant disconnects it. */
class KeyActionHandler(
    private val viewModel: InfraViewModel,
    private val provider: InfraProvider,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            // Both actions pass only provider.id to the view model.
            0 -> viewModel.verifyKey(provider.id)
            else -> viewModel.disconnectKey(provider.id)
        }
    }
}
