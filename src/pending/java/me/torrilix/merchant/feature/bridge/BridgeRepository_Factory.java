package me.torrilix.merchant.feature.bridge;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

public final class BridgeRepository_Factory implements y4.b_2 {
    private y4.b_2 apiProvider;
    private y4.b_2 integrityReporterProvider;

    @Override
    public final Object get() {
        // Builds a new BridgeRepository on each call from the api and integrity reporter
        // providers.
        return new BridgeRepository((TorriLixApi) this.apiProvider.get(), (AppIntegrityReporter) this.integrityReporterProvider.get());
    }
}
