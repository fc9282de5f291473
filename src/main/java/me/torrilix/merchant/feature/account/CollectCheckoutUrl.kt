/*
 * Starts a view activity for each checkout URL the view model emits. Collecting suspends the
 * caller until the stream ends or the coroutine is cancelled.
 */
package me.torrilix.merchant.feature.account

import android.content.Context
import android.content.Intent
import android.net.Uri

// Abre cada URL recibida con ACTION_VIEW.
internal suspend fun collectCheckoutUrl(viewModel: AccountViewModel, context: Context) {
    viewModel.checkoutUrl.collect { url ->
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
