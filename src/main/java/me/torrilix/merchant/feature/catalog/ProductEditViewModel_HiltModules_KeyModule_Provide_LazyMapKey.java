/*
 * Holds ProductEditViewModel's fully qualified name as a string map key, with a static field of
 * that class's type.
 */
package me.torrilix.merchant.feature.catalog;

public final class ProductEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.catalog.ProductEditViewModel";

  static ProductEditViewModel keepFieldType;
}
