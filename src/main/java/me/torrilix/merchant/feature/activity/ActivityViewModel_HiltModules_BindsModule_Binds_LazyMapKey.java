/*
 * Stores ActivityViewModel's fully qualified class name as a string key, with a static field of
 * that type.
 */
package me.torrilix.merchant.feature.activity;

public final class ActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.activity.ActivityViewModel";
  static ActivityViewModel keepFieldType;
}
