/*
 * Holds the AnalyticsViewModel class name as a public string key, next to a static field typed as
 * that class.
 */
package me.torrilix.merchant.feature.analytics;

public final class AnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static AnalyticsViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.analytics.AnalyticsViewModel";
}
