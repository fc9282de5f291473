/*
 * Holds the fully qualified CasesViewModel class name as a string key, plus a static field typed
 * to that class.
 */
package me.torrilix.merchant.feature.cases;

public final class CasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.cases.CasesViewModel";

  static CasesViewModel keepFieldType;
}
