package me.torrilix.merchant.feature.setup;

import me.torrilix.merchant.core.network.TorriLixApi;

import y4.b_2;

public final class SetupRepository_Factory implements b_2 {
    private b_2 apiProvider;

    /**
     * Each call yields a new SetupRepository around the supplied api.
     */
    @Override
    public final Object get() {
        return new SetupRepository((TorriLixApi) this.apiProvider.get());
    }
}
