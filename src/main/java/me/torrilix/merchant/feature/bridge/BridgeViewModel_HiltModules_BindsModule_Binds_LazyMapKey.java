/*
 * Holds the BridgeViewModel class name as a string key, with a typed field that keeps the class
 * referenced.
 */
package me.torrilix.merchant.feature.bridge;

public final class BridgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static BridgeViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.bridge.BridgeViewModel";
}
