/*
 * Holds the fully qualified LearnViewModel class name as a string key, together with a null field
 * of type LearnViewModel.
 */
package me.torrilix.merchant.feature.learn;

public final class LearnViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.learn.LearnViewModel";
    static LearnViewModel keepFieldType = null;
}
