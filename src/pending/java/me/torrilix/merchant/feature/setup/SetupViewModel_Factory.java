package me.torrilix.merchant.feature.setup;

import me.torrilix.merchant.core.auth.AuthManager;

import y4.b_2;

public final class SetupViewModel_Factory implements b_2 {
    private b_2 authManagerProvider;
    private b_2 repositoryProvider;

    @Override
    public final Object get() {
        // Repository comes first, then auth manager; swapping the providers would fail the casts.
        return new SetupViewModel((SetupRepository) this.repositoryProvider.get(), (AuthManager) this.authManagerProvider.get());
    }
}
