/*
 * Dagger factory that builds a new AnalyticsRepository on each get call, taking the TorriLixApi
 * from its provider.
 */
package me.torrilix.merchant.feature.analytics;

import me.torrilix.merchant.core.network.TorriLixApi;


public final class AnalyticsRepository_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider apiProvider;

    @Override
    public final Object get() {
        return new AnalyticsRepository((TorriLixApi) this.apiProvider.get());
    }
}
