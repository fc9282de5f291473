/*
 * Holds the view model's fully qualified class name as a plain string, beside a static field of
 * that type.
 */
package me.torrilix.merchant.feature.customer;

public final class CustomerAppointmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static CustomerAppointmentViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.customer.CustomerAppointmentViewModel";
}
