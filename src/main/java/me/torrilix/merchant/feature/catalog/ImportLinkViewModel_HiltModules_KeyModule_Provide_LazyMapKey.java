/*
 * Keeps the ImportLinkViewModel class name as a string key together with a static field typed to
 * the class.
 */
package me.torrilix.merchant.feature.catalog;

public final class ImportLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.catalog.ImportLinkViewModel";

  static ImportLinkViewModel keepFieldType;
}
