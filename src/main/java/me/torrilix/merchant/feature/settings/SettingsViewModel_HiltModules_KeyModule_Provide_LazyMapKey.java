/*
 * Records the string form of SettingsViewModel's fully qualified name, alongside a static field
 * typed as that class.
 */
package me.torrilix.merchant.feature.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.settings.SettingsViewModel";
}
