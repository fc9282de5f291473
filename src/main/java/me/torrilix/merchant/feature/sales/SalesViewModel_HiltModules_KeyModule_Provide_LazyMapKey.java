/*
 * Pairs the string form of SalesViewModel's fully qualified name with a static field typed as that
 * class.
 */
package me.torrilix.merchant.feature.sales;

public final class SalesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SalesViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.sales.SalesViewModel";
}
