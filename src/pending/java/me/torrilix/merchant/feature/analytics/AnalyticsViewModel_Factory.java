package me.torrilix.merchant.feature.analytics;

import provider.Provider;

public final class AnalyticsViewModel_Factory implements Provider {
    private Provider repositoryProvider;

    @Override
    public final Object get() {
        // Each call builds a new view model from a freshly provided repository.
        return new AnalyticsViewModel((AnalyticsRepository) this.repositoryProvider.get());
    }
}
