/*
 * Dagger factory producing a new CustomerRepository on each get(), passing in the CustomerApi and
 * CustomerSession that its two providers return at call time, in that order.
 */
package me.torrilix.merchant.feature.customer;

public final class CustomerRepository_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider apiProvider;
    private dagger.internal.Provider sessionProvider;

    public CustomerRepository_Factory(dagger.internal.Provider apiProvider,
            dagger.internal.Provider sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new CustomerRepository((CustomerApi) this.apiProvider.get(), (CustomerSession) this.sessionProvider.get());
    }
}
