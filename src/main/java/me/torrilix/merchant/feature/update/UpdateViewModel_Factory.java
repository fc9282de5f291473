/*
 * Creates an UpdateViewModel from an UpdateManager provider, asking the provider again and
 * constructing a new view model on each get() call; a value of another type fails the cast.
 */
package me.torrilix.merchant.feature.update;

import dagger.internal.Provider;

import me.torrilix.merchant.core.update.UpdateManager;


public final class UpdateViewModel_Factory implements dagger.internal.Factory {
    private Provider updateManagerProvider;

    public UpdateViewModel_Factory(Provider updateManagerProvider) {
        this.updateManagerProvider = updateManagerProvider;
    }

    @Override
    public final Object get() {
        return new UpdateViewModel((UpdateManager) this.updateManagerProvider.get());
    }
}
