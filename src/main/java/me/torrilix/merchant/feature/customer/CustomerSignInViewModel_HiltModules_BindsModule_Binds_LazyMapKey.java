/*
 * Holds CustomerSignInViewModel's fully qualified class name as a plain string, beside a typed
 * static field.
 */
package me.torrilix.merchant.feature.customer;

public final class CustomerSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static CustomerSignInViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.customer.CustomerSignInViewModel";
}
