/*
 * Dagger factory that builds a new OnboardingRepository on each get(). It resolves the TorriLixApi
 * first and then the AppIntegrityReporter, and passes them to the repository in that order.
 */
package me.torrilix.merchant.feature.onboarding;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

public final class OnboardingRepository_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider apiProvider;
    private dagger.internal.Provider integrityReporterProvider;

    @Override
    public final Object get() {
        Object api = this.apiProvider.get();
        Object reporter = this.integrityReporterProvider.get();
        return new OnboardingRepository((TorriLixApi) api, (AppIntegrityReporter) reporter);
    }
}
