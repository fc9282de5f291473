/*
 * Dagger factory for CreatePageViewModel that keeps separate providers for prefs and for the
 * repository. get() resolves the repository before the prefs and passes them in that order as
 * OnboardingRepository, then CatalogPrefs. This is the reverse of the factory constructor's order,
 * so take care not to swap the two providers when editing.
 */
package me.torrilix.merchant.feature.onboarding;

import me.torrilix.merchant.feature.catalog.CatalogPrefs;

public final class CreatePageViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider prefsProvider;
    private dagger.internal.Provider repositoryProvider;

    public CreatePageViewModel_Factory(dagger.internal.Provider prefsProvider,
            dagger.internal.Provider repositoryProvider) {
        this.prefsProvider = prefsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        Object repository = this.repositoryProvider.get();
        Object prefs = this.prefsProvider.get();
        return new CreatePageViewModel((OnboardingRepository) repository, (CatalogPrefs) prefs);
    }
}
