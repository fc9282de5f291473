/*
 * Dagger factory that keeps the repository provider passed to its constructor. On every get call
 * it builds a new AppointmentsViewModel from the AppointmentsRepository that provider returns.
 */
package me.torrilix.merchant.feature.appointments;


public final class AppointmentsViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider repositoryProvider;

    public AppointmentsViewModel_Factory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        return new AppointmentsViewModel((AppointmentsRepository) this.repositoryProvider.get());
    }
}
