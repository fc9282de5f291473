/*
 * Stores ExportsViewModel's fully qualified name as a public string, paired with a static field
 * typed as that class.
 */
package me.torrilix.merchant.feature.settings;

public final class ExportsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExportsViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.settings.ExportsViewModel";
}
