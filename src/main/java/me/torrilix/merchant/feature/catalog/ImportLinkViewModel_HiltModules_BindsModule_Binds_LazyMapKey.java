/*
 * Stores the fully qualified ImportLinkViewModel class name as a string key, next to a static
 * field of that type.
 */
package me.torrilix.merchant.feature.catalog;

public final class ImportLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.catalog.ImportLinkViewModel";

  static ImportLinkViewModel keepFieldType;
}
