/*
 * Keeps UpdateStatusViewModel's fully qualified name as a string key, which has to track any
 * rename or move of that class.
 */
package me.torrilix.merchant.feature.update;

public final class UpdateStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.update.UpdateStatusViewModel";
    static UpdateStatusViewModel keepFieldType;
}
