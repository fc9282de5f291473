/*
 * Creates a SupportViewModel from a repository provider, asking the provider again and building a
 * new view model on every get() call; a non-SupportRepository value fails the cast.
 */
package me.torrilix.merchant.feature.support;

import dagger.internal.Provider;


public final class SupportViewModel_Factory implements dagger.internal.Factory {
    private Provider repositoryProvider;

    public SupportViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        return new SupportViewModel((SupportRepository) this.repositoryProvider.get());
    }
}
