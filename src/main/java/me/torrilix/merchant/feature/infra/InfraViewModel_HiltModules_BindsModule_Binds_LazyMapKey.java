package me.torrilix.merchant.feature.infra;

public final class InfraViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InfraViewModel keepFieldType;

  /**
   * Must equal InfraViewModel's fully qualified name; renaming the class requires updating it.
   */
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.infra.InfraViewModel";
}
