/*
 * Holds AgentSettingsViewModel's fully qualified class name as a string, next to a static field
 * typed as that class.
 */
package me.torrilix.merchant.feature.settings;

public final class AgentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AgentSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.settings.AgentSettingsViewModel";
}
