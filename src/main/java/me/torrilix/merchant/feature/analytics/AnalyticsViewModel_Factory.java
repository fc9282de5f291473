/*
 * Dagger factory that makes a new AnalyticsViewModel on every get call, from whatever
 * AnalyticsRepository its provider returns.
 */
package me.torrilix.merchant.feature.analytics;


public final class AnalyticsViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider repositoryProvider;

    @Override
    public final Object get() {
        return new AnalyticsViewModel((AnalyticsRepository) this.repositoryProvider.get());
    }
}
