/*
 * Creates an UpdateStatusViewModel from an UpdateManager provider, asking the provider again and
 * constructing a new view model on each get() call; a value of another type fails the cast.
 */
package me.torrilix.merchant.feature.update;

import dagger.internal.Provider;

import me.torrilix.merchant.core.update.UpdateManager;


public final class UpdateStatusViewModel_Factory implements dagger.internal.Factory {
    private Provider updateManagerProvider;

    public UpdateStatusViewModel_Factory(Provider updateManagerProvider) {
        this.updateManagerProvider = updateManagerProvider;
    }

    @Override
    public final Object get() {
        return new UpdateStatusViewModel((UpdateManager) this.updateManagerProvider.get());
    }
}
