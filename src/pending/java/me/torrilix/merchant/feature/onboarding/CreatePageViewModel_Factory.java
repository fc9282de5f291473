package me.torrilix.merchant.feature.onboarding;

import me.torrilix.merchant.feature.catalog.CatalogPrefs;

public final class CreatePageViewModel_Factory implements y4.b_2 {
    private y4.b_2 prefsProvider;
    private y4.b_2 repositoryProvider;

    @Override
    public final Object get() {
        // The repository is fetched before prefs. The constructor takes them in that order, and
        // every get() builds a new view model.
        Object repository = this.repositoryProvider.get();
        Object prefs = this.prefsProvider.get();
        return new CreatePageViewModel((OnboardingRepository) repository, (CatalogPrefs) prefs);
    }
}
