/*
 * Holds ProductsViewModel's fully qualified name as a string map key, with a static field of that
 * class's type.
 */
package me.torrilix.merchant.feature.catalog;

public final class ProductsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.catalog.ProductsViewModel";

  static ProductsViewModel keepFieldType;
}
