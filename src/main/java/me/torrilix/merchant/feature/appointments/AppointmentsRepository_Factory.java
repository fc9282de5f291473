/*
 * Dagger factory holding two providers, one for TorriLixApi and one for AppIntegrityReporter, and
 * building a new AppointmentsRepository from both on each get call.
 */
package me.torrilix.merchant.feature.appointments;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;


public final class AppointmentsRepository_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider apiProvider;
    private dagger.internal.Provider integrityReporterProvider;

    public AppointmentsRepository_Factory(dagger.internal.Provider apiProvider,
            dagger.internal.Provider integrityReporterProvider) {
        this.apiProvider = apiProvider;
        this.integrityReporterProvider = integrityReporterProvider;
    }

    @Override
    public final Object get() {
        // The casts throw ClassCastException if either provider returns an object of another type.
        return new AppointmentsRepository((TorriLixApi) this.apiProvider.get(), (AppIntegrityReporter) this.integrityReporterProvider.get());
    }
}
