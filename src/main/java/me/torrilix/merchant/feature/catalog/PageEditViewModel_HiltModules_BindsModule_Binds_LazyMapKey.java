/*
 * Stores the fully qualified PageEditViewModel class name as a string key, next to a static field
 * of that type.
 */
package me.torrilix.merchant.feature.catalog;

public final class PageEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.catalog.PageEditViewModel";

  static PageEditViewModel keepFieldType;
}
