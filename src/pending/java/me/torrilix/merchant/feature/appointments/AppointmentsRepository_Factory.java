package me.torrilix.merchant.feature.appointments;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

import provider.Provider;

public final class AppointmentsRepository_Factory implements Provider {
    private Provider apiProvider;
    private Provider integrityReporterProvider;

    @Override
    public final Object get() {
        // Each call builds a new repository, pulling the API and the integrity reporter fresh in
        // constructor order.
        return new AppointmentsRepository((TorriLixApi) this.apiProvider.get(), (AppIntegrityReporter) this.integrityReporterProvider.get());
    }
}
