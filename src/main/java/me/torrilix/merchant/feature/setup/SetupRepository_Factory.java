/*
 * Creates a new SetupRepository on every get call from the TorriLixApi that apiProvider supplies.
 */
package me.torrilix.merchant.feature.setup;

import dagger.internal.Provider;

import me.torrilix.merchant.core.network.TorriLixApi;


public final class SetupRepository_Factory implements dagger.internal.Factory {
    private Provider apiProvider;

    @Override
    public final Object get() {
        return new SetupRepository((TorriLixApi) this.apiProvider.get());
    }
}
