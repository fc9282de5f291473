/*
 * Holds ProductDetailViewModel's fully qualified name as a string map key, with a static field of
 * that class's type.
 */
package me.torrilix.merchant.feature.catalog;

public final class ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.catalog.ProductDetailViewModel";

  static ProductDetailViewModel keepFieldType;
}
