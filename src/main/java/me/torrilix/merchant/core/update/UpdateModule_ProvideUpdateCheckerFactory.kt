/*
 * Builds a new UpdateChecker on every get, wrapping the source from the provider.
 */
package me.torrilix.merchant.core.update

import javax.inject.Provider

internal class UpdateModule_ProvideUpdateCheckerFactory(
    private val sourceProvider: Provider<ManifestSource>,
) : Provider<UpdateChecker> {

    override fun get(): UpdateChecker = UpdateChecker(sourceProvider.get())
}
