/*
 * Wraps SettingsViewModel.createGateway as a five-argument function object and forwards type,
 * credentials, primary flag, failover order and currencies unchanged.
 */
package me.torrilix.merchant.feature.settings

import kotlin.jvm.functions.Function5

class CreateGatewayHandler(private val viewModel: SettingsViewModel) :
    Function5<GatewayType, String, Boolean, Int, String, Unit> {

    override fun invoke(type: GatewayType, creds: String, isPrimary: Boolean, failoverOrder: Int, curr: String) {
        viewModel.createGateway(type, creds, isPrimary, failoverOrder, curr)
    }
}
