package me.torrilix.merchant.feature.onboarding;

public final class OnboardingViewModel_Factory implements y4.b_2 {
    private y4.b_2 repositoryProvider;

    @Override
    public final Object get() {
        // Each get() builds a new OnboardingViewModel around the repository from its provider.
        Object repository = this.repositoryProvider.get();
        return new OnboardingViewModel((OnboardingRepository) repository);
    }
}
