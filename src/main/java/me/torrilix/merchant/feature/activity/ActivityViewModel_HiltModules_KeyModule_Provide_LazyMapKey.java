/*
 * Repeats the binds-side key: ActivityViewModel's fully qualified name as a string, plus a static
 * field of that type.
 */
package me.torrilix.merchant.feature.activity;

public final class ActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.activity.ActivityViewModel";
  static ActivityViewModel keepFieldType;
}
