/*
 * Keeps SalesViewModel's fully qualified name as a public string, beside a static field whose
 * declared type is that class.
 */
package me.torrilix.merchant.feature.sales;

public final class SalesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SalesViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.sales.SalesViewModel";
}
