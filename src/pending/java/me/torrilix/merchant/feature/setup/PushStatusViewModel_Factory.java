package me.torrilix.merchant.feature.setup;

import me.torrilix.merchant.core.push.PushManager;

import y4.b_2;

public final class PushStatusViewModel_Factory implements b_2 {
    private b_2 pushManagerProvider;

    /**
     * Builds a new view model on every call; nothing is cached.
     */
    @Override
    public final Object get() {
        return new PushStatusViewModel((PushManager) this.pushManagerProvider.get());
    }
}
