/*
 * Supplies the ManifestSource binding as the UpdateManifestClient from the given provider.
 */
package me.torrilix.merchant.core.update

import javax.inject.Provider

internal class UpdateModule_ProvideManifestSourceFactory(
    private val clientProvider: Provider<UpdateManifestClient>,
) : Provider<ManifestSource> {

    override fun get(): ManifestSource = clientProvider.get()
}
