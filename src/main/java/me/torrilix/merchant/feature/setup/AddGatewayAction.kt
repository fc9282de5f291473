/*
 * Wraps the view model's gateway-adding call in a five-argument function type, so it can be passed
 * where a plain lambda is expected; invoke only forwards to addGateway.
 */
package me.torrilix.merchant.feature.setup

internal class AddGatewayAction(
    private val viewModel: SetupViewModel,
) : (String, String, Boolean, Int, List<String>) -> Unit {
    override fun invoke(name: String, credentials: String, test: Boolean, idx: Int, obj: List<String>) {
        addGateway(name = name, credentials = credentials, test = test, idx = idx, obj = obj)
    }

    fun addGateway(name: String, credentials: String, test: Boolean, idx: Int, obj: List<String>) {
        viewModel.addGateway(name, credentials, test, idx, obj)
    }
}
