/*
 * Builds a SupportRepository on demand from two providers, one yielding the TorriLixApi and one
 * yielding the AppIntegrityReporter.
 */
package me.torrilix.merchant.feature.support;

import dagger.internal.Provider;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;


public final class SupportRepository_Factory implements dagger.internal.Factory {
    private Provider apiProvider;
    private Provider integrityReporterProvider;

    public SupportRepository_Factory(Provider apiProvider, Provider integrityReporterProvider) {
        this.apiProvider = apiProvider;
        this.integrityReporterProvider = integrityReporterProvider;
    }

    @Override
    public final Object get() {
        // Each call asks both providers again and constructs a new repository, so any sharing of
        // instances is up to the providers; a provider yielding another type fails the cast with
        // ClassCastException.
        return new SupportRepository(
            (TorriLixApi) this.apiProvider.get(),
            (AppIntegrityReporter) this.integrityReporterProvider.get()
        );
    }
}
