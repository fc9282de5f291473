package me.torrilix.merchant.feature.appointments;

import provider.Provider;

public final class AppointmentsViewModel_Factory implements Provider {
    private Provider repositoryProvider;

    @Override
    public final Object get() {
        // Each call builds a new view model from a freshly provided repository.
        return new AppointmentsViewModel((AppointmentsRepository) this.repositoryProvider.get());
    }
}
