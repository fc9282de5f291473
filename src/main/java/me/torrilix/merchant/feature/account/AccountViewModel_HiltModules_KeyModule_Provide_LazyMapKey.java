/*
 * Stores AccountViewModel's qualified class name as the key module's map key string.
 */
package me.torrilix.merchant.feature.account;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.account.AccountViewModel";
}
