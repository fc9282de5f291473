package me.torrilix.merchant.feature.dialer;

public final class DialerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DialerViewModel keepFieldType;

  /**
   * Must equal DialerViewModel's fully qualified name; renaming the class requires updating it.
   */
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.dialer.DialerViewModel";
}
