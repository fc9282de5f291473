/*
 * Dagger factory that builds a BridgeRepository from an API provider and an integrity-reporter
 * provider.
 */
package me.torrilix.merchant.feature.bridge;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

public final class BridgeRepository_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider apiProvider;
    private dagger.internal.Provider integrityReporterProvider;

    public BridgeRepository_Factory(dagger.internal.Provider apiProvider,
            dagger.internal.Provider integrityReporterProvider) {
        this.apiProvider = apiProvider;
        this.integrityReporterProvider = integrityReporterProvider;
    }

    @Override
    public final Object get() {
        // Each get asks both providers again and constructs a new repository. Whether the
        // dependencies are shared depends on how the providers are scoped.
        return new BridgeRepository((TorriLixApi) this.apiProvider.get(), (AppIntegrityReporter) this.integrityReporterProvider.get());
    }
}
