/*
 * Builds a new SetupViewModel on each get call from a SetupRepository and an AuthManager, each
 * taken from its own provider.
 */
package me.torrilix.merchant.feature.setup;

import dagger.internal.Provider;

import me.torrilix.merchant.core.auth.AuthManager;


public final class SetupViewModel_Factory implements dagger.internal.Factory {
    private Provider authManagerProvider;
    private Provider repositoryProvider;

    public SetupViewModel_Factory(Provider authManagerProvider, Provider repositoryProvider) {
        this.authManagerProvider = authManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // The view model takes the repository first and the auth manager second, which is the
        // reverse of this factory's constructor order.
        return new SetupViewModel((SetupRepository) this.repositoryProvider.get(), (AuthManager) this.authManagerProvider.get());
    }
}
