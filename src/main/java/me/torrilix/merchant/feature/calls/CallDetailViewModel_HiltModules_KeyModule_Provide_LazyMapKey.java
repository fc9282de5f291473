/*
 * Exposes CallDetailViewModel's fully qualified class name as a string key, next to a static field
 * of that type.
 */
package me.torrilix.merchant.feature.calls;

public final class CallDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.calls.CallDetailViewModel";

  @SuppressWarnings("unused")
  static CallDetailViewModel keepFieldType;
}
