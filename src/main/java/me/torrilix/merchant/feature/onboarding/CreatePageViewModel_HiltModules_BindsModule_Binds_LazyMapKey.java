/*
 * Holds the fully qualified CreatePageViewModel class name as a string key, together with a null
 * field of type CreatePageViewModel.
 */
package me.torrilix.merchant.feature.onboarding;

public final class CreatePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.onboarding.CreatePageViewModel";
    static CreatePageViewModel keepFieldType = null;
}
