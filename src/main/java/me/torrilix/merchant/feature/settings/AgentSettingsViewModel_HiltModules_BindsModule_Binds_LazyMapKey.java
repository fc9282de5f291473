/*
 * Stores AgentSettingsViewModel's fully qualified name as a public string, with a static field
 * declared with that class as its type.
 */
package me.torrilix.merchant.feature.settings;

public final class AgentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AgentSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.settings.AgentSettingsViewModel";
}
