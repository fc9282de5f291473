/*
 * Holds AccountViewModel's fully qualified class name as a string for the binds module's map key.
 */
package me.torrilix.merchant.feature.account;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "me.torrilix.merchant.feature.account.AccountViewModel";
}
