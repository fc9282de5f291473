/*
 * A no-argument callback that retries the view model's config autosave.
 */
package me.torrilix.merchant.feature.catalog

private class RetryConfigAction(private val vm: PageEditViewModel) : () -> Unit {
    override fun invoke() { vm.retryConfigAutosave() }
}
