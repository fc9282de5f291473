/*
 * Dagger factory that builds a new CustomerAppointmentViewModel on each get(), taking the
 * CustomerRepository from its provider at that moment rather than at construction.
 */
package me.torrilix.merchant.feature.customer;

public final class CustomerAppointmentViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider repositoryProvider;

    public CustomerAppointmentViewModel_Factory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new CustomerAppointmentViewModel((CustomerRepository) this.repositoryProvider.get());
    }
}
