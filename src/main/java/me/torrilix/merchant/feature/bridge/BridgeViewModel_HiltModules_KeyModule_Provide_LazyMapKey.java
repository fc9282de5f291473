/*
 * Keeps BridgeViewModel's class name as a string key beside a typed field that refers to the
 * class.
 */
package me.torrilix.merchant.feature.bridge;

public final class BridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static BridgeViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.bridge.BridgeViewModel";
}
