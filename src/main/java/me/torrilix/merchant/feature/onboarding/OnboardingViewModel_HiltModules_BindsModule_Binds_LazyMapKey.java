/*
 * Holds the fully qualified OnboardingViewModel class name as a string key, together with a null
 * field of type OnboardingViewModel.
 */
package me.torrilix.merchant.feature.onboarding;

public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.onboarding.OnboardingViewModel";
    static OnboardingViewModel keepFieldType = null;
}
