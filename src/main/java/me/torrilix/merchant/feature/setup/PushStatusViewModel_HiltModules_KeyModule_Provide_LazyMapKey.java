/*
 * Holds PushStatusViewModel's fully qualified name as a string key, next to an unassigned static
 * field of that type.
 */
package me.torrilix.merchant.feature.setup;

public final class PushStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static PushStatusViewModel keepFieldType;
    public static String lazyClassKeyName =
            "me.torrilix.merchant.feature.setup.PushStatusViewModel";
}
