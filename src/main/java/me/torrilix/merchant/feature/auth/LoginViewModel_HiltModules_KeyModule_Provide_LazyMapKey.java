/*
 * Keeps LoginViewModel's class name as a string key beside a typed field that refers to the class.
 */
package me.torrilix.merchant.feature.auth;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static LoginViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.auth.LoginViewModel";
}
