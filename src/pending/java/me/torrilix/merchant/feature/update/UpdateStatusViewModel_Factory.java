package me.torrilix.merchant.feature.update;

import me.torrilix.merchant.core.update.UpdateManager;

import y4.b_2;

public final class UpdateStatusViewModel_Factory implements b_2 {
    private b_2 updateManagerProvider;

    @Override
    public final Object get() {
        // Each get() returns a fresh UpdateStatusViewModel. The cast throws ClassCastException if
        // the provider yields any other type.
        return new UpdateStatusViewModel((UpdateManager) this.updateManagerProvider.get());
    }
}
