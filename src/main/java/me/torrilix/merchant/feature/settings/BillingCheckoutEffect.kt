/*
 * Opens the checkout URL held in billing state with a VIEW intent, then tells the view model to
 * clear it.
 */
package me.torrilix.merchant.feature.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

private class BillingCheckoutEffect(
    private val viewModel: BillingViewModel,
    private val state: State<BillingUiState>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null URL returns before anything runs, so there is nothing to clear.
        val url = state.value.checkoutUrl ?: return
        // Failures such as no app handling the intent are swallowed, so the URL is still cleared.
        runCatching {
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        }
        viewModel.clearCheckoutUrl()
    }
}
