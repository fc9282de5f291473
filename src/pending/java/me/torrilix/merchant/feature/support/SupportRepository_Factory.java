package me.torrilix.merchant.feature.support;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

import y4.b_2;

/**
 * Each get() builds a new SupportRepository and caches nothing. Arguments go in constructor order:
 * the api first, then the integrity reporter.
 */
public final class SupportRepository_Factory implements b_2 {
    private b_2 apiProvider;
    private b_2 integrityReporterProvider;

    @Override
    public final Object get() {
        return new SupportRepository(
            (TorriLixApi) this.apiProvider.get(),
            (AppIntegrityReporter) this.integrityReporterProvider.get()
        );
    }
}
