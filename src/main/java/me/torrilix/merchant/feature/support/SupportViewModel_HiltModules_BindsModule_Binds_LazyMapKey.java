/*
 * Keeps SupportViewModel's fully qualified name as a string key, which has to track any rename or
 * move of that class.
 */
package me.torrilix.merchant.feature.support;

public final class SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.support.SupportViewModel";
    static SupportViewModel keepFieldType;
}
