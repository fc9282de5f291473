/*
 * Keeps NavBusViewModel's fully qualified name as a string key, which has to track any rename of
 * that class.
 */
package me.torrilix.merchant.ui;

public final class NavBusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "me.torrilix.merchant.ui.NavBusViewModel";
    static NavBusViewModel keepFieldType;
}
