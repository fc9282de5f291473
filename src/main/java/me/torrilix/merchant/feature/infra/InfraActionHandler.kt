package me.torrilix.merchant.feature.infra

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Variant 0 connects a key for a provider ([first] is the view model, [second] the provider);
 * any other variant opens a URL ([second] is the context).
 */
class InfraActionHandler(
    private val variant: Int,
    private val first: Any,
    private val second: Any,
) : (String) -> Unit {

    override fun invoke(value: String) {
        when (variant) {
            0 -> {
                // These casts throw ClassCastException if the arguments don't match the variant.
                val provider = (second as InfraProvider).id
                val viewModel = first as InfraViewModel
                viewModel.connectKey(provider, value)
            }
            else -> {
                val context = second as Context
                // If no activity can handle the URL, the exception is swallowed and the tap does
                // nothing.
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                }
            }
        }
    }
}
