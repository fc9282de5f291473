/*
 * Stores the fully qualified CatalogViewModel class name as a string key, next to a static field
 * of that type.
 */
package me.torrilix.merchant.feature.catalog;

public final class CatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.catalog.CatalogViewModel";

  static CatalogViewModel keepFieldType;
}
