/*
 * Holds ExportsViewModel's fully qualified class name as a string, beside a static field of that
 * class type.
 */
package me.torrilix.merchant.feature.settings;

public final class ExportsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExportsViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.settings.ExportsViewModel";
}
