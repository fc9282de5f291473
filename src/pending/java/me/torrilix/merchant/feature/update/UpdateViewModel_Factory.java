package me.torrilix.merchant.feature.update;

import me.torrilix.merchant.core.update.UpdateManager;

import y4.b_2;

public final class UpdateViewModel_Factory implements b_2 {
    private b_2 updateManagerProvider;

    @Override
    public final Object get() {
        // Each get() returns a fresh UpdateViewModel. The cast throws ClassCastException if the
        // provider yields any other type.
        return new UpdateViewModel((UpdateManager) this.updateManagerProvider.get());
    }
}
