/*
 * Holds the LoginViewModel class name as a string key, with a typed field that keeps the class
 * referenced.
 */
package me.torrilix.merchant.feature.auth;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static LoginViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.auth.LoginViewModel";
}
