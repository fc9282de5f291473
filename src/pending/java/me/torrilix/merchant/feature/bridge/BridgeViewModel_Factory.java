package me.torrilix.merchant.feature.bridge;

import android.app.Application;

public final class BridgeViewModel_Factory implements y4.b_2 {
    private y4.b_2 applicationProvider;
    private y4.b_2 repositoryProvider;

    @Override
    public final Object get() {
        // Application comes first, then the repository, matching the constructor order.
        return new BridgeViewModel((Application) this.applicationProvider.get(), (BridgeRepository) this.repositoryProvider.get());
    }
}
