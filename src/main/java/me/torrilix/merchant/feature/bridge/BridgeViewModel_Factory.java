/*
 * Dagger factory that creates a BridgeViewModel from the application and a BridgeRepository.
 */
package me.torrilix.merchant.feature.bridge;

import android.app.Application;

public final class BridgeViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider applicationProvider;
    private dagger.internal.Provider repositoryProvider;

    public BridgeViewModel_Factory(dagger.internal.Provider applicationProvider,
            dagger.internal.Provider repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each get returns a new view model.
        return new BridgeViewModel((Application) this.applicationProvider.get(), (BridgeRepository) this.repositoryProvider.get());
    }
}
