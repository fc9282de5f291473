package me.torrilix.merchant.feature.onboarding;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

public final class OnboardingRepository_Factory implements y4.b_2 {
    private y4.b_2 apiProvider;
    private y4.b_2 integrityReporterProvider;

    @Override
    public final Object get() {
        // The api is fetched first, then the integrity reporter. Every get() builds a new
        // OnboardingRepository from both.
        Object api = this.apiProvider.get();
        Object reporter = this.integrityReporterProvider.get();
        return new OnboardingRepository((TorriLixApi) api, (AppIntegrityReporter) reporter);
    }
}
