/*
 * Keeps the CatalogViewModel class name as a string key together with a static field typed to the
 * class.
 */
package me.torrilix.merchant.feature.catalog;

public final class CatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.catalog.CatalogViewModel";

  static CatalogViewModel keepFieldType;
}
