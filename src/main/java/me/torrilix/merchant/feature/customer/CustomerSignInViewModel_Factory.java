/*
 * Dagger factory that builds a new CustomerSignInViewModel on each get() from the repository and
 * auth manager providers.
 */
package me.torrilix.merchant.feature.customer;

import me.torrilix.merchant.core.auth.AuthManager;

public final class CustomerSignInViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider authManagerProvider;
    private dagger.internal.Provider repositoryProvider;

    public CustomerSignInViewModel_Factory(dagger.internal.Provider authManagerProvider,
            dagger.internal.Provider repositoryProvider) {
        this.authManagerProvider = authManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The constructor takes the auth manager first, but the view model takes the repository
        // first, so this argument order must follow any change to either signature.
        return new CustomerSignInViewModel((CustomerRepository) this.repositoryProvider.get(), (AuthManager) this.authManagerProvider.get());
    }
}
