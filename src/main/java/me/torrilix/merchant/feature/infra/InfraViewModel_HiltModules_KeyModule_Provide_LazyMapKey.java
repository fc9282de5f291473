package me.torrilix.merchant.feature.infra;

public final class InfraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InfraViewModel keepFieldType;

  /**
   * Must equal InfraViewModel's fully qualified name; update it on rename.
   */
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.infra.InfraViewModel";
}
