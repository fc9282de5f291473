package me.torrilix.merchant.feature.customer;

/**
 * Builds a new repository on every get() call from the api and session fields.
 */
public final class CustomerRepository_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider apiProvider;
    private dagger.internal.Provider sessionProvider;

    @Override
    public Object get() {
        return new CustomerRepository((CustomerApi) this.apiProvider.get(), (CustomerSession) this.sessionProvider.get());
    }
}
