/*
 * Holds the AppointmentsViewModel class name as a public string key, next to a static field typed
 * as that class.
 */
package me.torrilix.merchant.feature.appointments;

public final class AppointmentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static AppointmentsViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.appointments.AppointmentsViewModel";
}
