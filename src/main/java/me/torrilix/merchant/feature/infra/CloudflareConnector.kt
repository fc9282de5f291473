/*
 * Forwards a token and account pair to the view model's Cloudflare connection.
 */
package me.torrilix.merchant.feature.infra

class CloudflareConnector(private val viewModel: InfraViewModel) : (String, String) -> Unit {

    override fun invoke(token: String, account: String) {
        viewModel.connectCloudflare(token, account)
    }
}
