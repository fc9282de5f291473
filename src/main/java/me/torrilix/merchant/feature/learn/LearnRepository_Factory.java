/*
 * Dagger factory that builds a new LearnRepository on each get(). It resolves the TorriLixApi from
 * its provider at that moment, not when the factory is constructed.
 */
package me.torrilix.merchant.feature.learn;

import me.torrilix.merchant.core.network.TorriLixApi;

public final class LearnRepository_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider apiProvider;

    public LearnRepository_Factory(dagger.internal.Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        Object api = this.apiProvider.get();
        return new LearnRepository((TorriLixApi) api);
    }
}
