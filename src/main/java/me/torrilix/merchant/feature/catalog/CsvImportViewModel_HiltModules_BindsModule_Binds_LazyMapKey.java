/*
 * Stores the fully qualified CsvImportViewModel class name as a string key, next to a static field
 * of that type.
 */
package me.torrilix.merchant.feature.catalog;

public final class CsvImportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.catalog.CsvImportViewModel";

  static CsvImportViewModel keepFieldType;
}
