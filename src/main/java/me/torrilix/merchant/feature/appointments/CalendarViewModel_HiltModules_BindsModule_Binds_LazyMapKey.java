/*
 * Holds the CalendarViewModel class name as a public string key, next to a static field typed as
 * that class.
 */
package me.torrilix.merchant.feature.appointments;

public final class CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static CalendarViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.appointments.CalendarViewModel";
}
