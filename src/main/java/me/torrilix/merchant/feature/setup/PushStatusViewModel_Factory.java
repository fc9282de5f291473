/*
 * Creates a new PushStatusViewModel on each get call, casting the value from pushManagerProvider
 * to PushManager.
 */
package me.torrilix.merchant.feature.setup;

import dagger.internal.Provider;

import me.torrilix.merchant.core.push.PushManager;


public final class PushStatusViewModel_Factory implements dagger.internal.Factory {
    private Provider pushManagerProvider;

    @Override
    public final Object get() {
        return new PushStatusViewModel((PushManager) this.pushManagerProvider.get());
    }
}
