/*
 * Dagger factory that keeps the repository provider passed to its constructor. On every get call
 * it builds a new CalendarViewModel from the AppointmentsRepository that provider returns.
 */
package me.torrilix.merchant.feature.appointments;


public final class CalendarViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider repositoryProvider;

    public CalendarViewModel_Factory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        return new CalendarViewModel((AppointmentsRepository) this.repositoryProvider.get());
    }
}
