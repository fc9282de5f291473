/*
 * Keeps SettingsViewModel's fully qualified name as a public string, with a static field declared
 * as that class.
 */
package me.torrilix.merchant.feature.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.settings.SettingsViewModel";
}
