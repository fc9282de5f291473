/*
 * Keeps UpdateViewModel's fully qualified name as a string key, which has to track any rename or
 * move of that class.
 */
package me.torrilix.merchant.feature.update;

public final class UpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.update.UpdateViewModel";
    static UpdateViewModel keepFieldType;
}
