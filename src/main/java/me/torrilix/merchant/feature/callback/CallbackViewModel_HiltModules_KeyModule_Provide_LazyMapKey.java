/*
 * Holds the same CallbackViewModel class-name string key, plus a static field of that type.
 */
package me.torrilix.merchant.feature.callback;

public final class CallbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.callback.CallbackViewModel";

  static CallbackViewModel keepFieldType;
}
