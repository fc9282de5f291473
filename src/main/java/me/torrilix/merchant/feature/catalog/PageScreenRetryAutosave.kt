/*
 * Exposes the view model's config autosave retry as a plain no-argument callback.
 */
package me.torrilix.merchant.feature.catalog

internal class PageScreenRetryAutosave(
    private val receiver: PageEditViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.retryConfigAutosave()
    }
}
