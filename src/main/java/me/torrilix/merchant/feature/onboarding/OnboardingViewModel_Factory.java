/*
 * Dagger factory that builds a fresh OnboardingViewModel on each get(). It resolves the
 * OnboardingRepository from its provider at call time.
 */
package me.torrilix.merchant.feature.onboarding;

public final class OnboardingViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider repositoryProvider;

    @Override
    public final Object get() {
        Object repository = this.repositoryProvider.get();
        return new OnboardingViewModel((OnboardingRepository) repository);
    }
}
