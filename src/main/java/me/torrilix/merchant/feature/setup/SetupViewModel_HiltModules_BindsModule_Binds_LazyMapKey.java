/*
 * Holds SetupViewModel's fully qualified name as a string key, next to an unassigned static field
 * of that type.
 */
package me.torrilix.merchant.feature.setup;

public final class SetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SetupViewModel keepFieldType;
    public static String lazyClassKeyName =
            "me.torrilix.merchant.feature.setup.SetupViewModel";
}
