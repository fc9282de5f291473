/*
 * Holds CallbackViewModel's fully qualified class name as a string key, plus a static field of
 * that type.
 */
package me.torrilix.merchant.feature.callback;

public final class CallbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.torrilix.merchant.feature.callback.CallbackViewModel";

  static CallbackViewModel keepFieldType;
}
