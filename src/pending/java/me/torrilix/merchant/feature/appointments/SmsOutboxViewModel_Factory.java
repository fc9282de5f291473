package me.torrilix.merchant.feature.appointments;

import provider.Provider;

public final class SmsOutboxViewModel_Factory implements Provider {
    private Provider repositoryProvider;

    @Override
    public final Object get() {
        // Each call builds a new view model from a freshly provided repository.
        return new SmsOutboxViewModel((AppointmentsRepository) this.repositoryProvider.get());
    }
}
