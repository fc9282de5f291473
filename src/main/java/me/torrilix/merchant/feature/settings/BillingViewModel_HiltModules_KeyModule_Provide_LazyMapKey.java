/*
 * Keeps the string form of BillingViewModel's fully qualified name, with a static field declared
 * as that class.
 */
package me.torrilix.merchant.feature.settings;

public final class BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillingViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.settings.BillingViewModel";
}
