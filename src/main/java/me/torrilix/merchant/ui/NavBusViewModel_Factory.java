/*
 * Creates a NavBusViewModel from an AppLinkBus provider, asking the provider again and building a
 * new view model on every get() call.
 */
package me.torrilix.merchant.ui;

import dagger.internal.Provider;

import me.torrilix.merchant.core.auth.AppLinkBus;


public final class NavBusViewModel_Factory implements dagger.internal.Factory {
    private Provider busProvider;

    public NavBusViewModel_Factory(Provider busProvider) {
        this.busProvider = busProvider;
    }

    @Override
    public final Object get() {
        return new NavBusViewModel((AppLinkBus) this.busProvider.get());
    }
}
