package me.torrilix.merchant.feature.dialer;

public final class DialerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DialerViewModel keepFieldType;

  /**
   * Must equal DialerViewModel's fully qualified name; update it on rename.
   */
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.dialer.DialerViewModel";
}
