/*
 * Keeps the CasesViewModel class name as a string key beside a static field of that class's type.
 */
package me.torrilix.merchant.feature.cases;

public final class CasesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.cases.CasesViewModel";

  static CasesViewModel keepFieldType;
}
