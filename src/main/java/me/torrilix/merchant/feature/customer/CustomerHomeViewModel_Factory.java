/*
 * Dagger factory that builds a new CustomerHomeViewModel on each get(), taking the
 * CustomerRepository from its provider at that moment.
 */
package me.torrilix.merchant.feature.customer;

public final class CustomerHomeViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider repositoryProvider;

    public CustomerHomeViewModel_Factory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new CustomerHomeViewModel((CustomerRepository) this.repositoryProvider.get());
    }
}
