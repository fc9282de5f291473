/*
 * Records BillingViewModel's fully qualified name as a string, alongside a static field whose type
 * is that class.
 */
package me.torrilix.merchant.feature.settings;

public final class BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillingViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.settings.BillingViewModel";
}
