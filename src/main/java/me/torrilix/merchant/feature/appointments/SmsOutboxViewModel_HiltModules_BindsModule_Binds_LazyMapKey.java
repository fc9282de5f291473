/*
 * Holds the SmsOutboxViewModel class name as a public string key, next to a static field typed as
 * that class.
 */
package me.torrilix.merchant.feature.appointments;

public final class SmsOutboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SmsOutboxViewModel keepFieldType;
    public static String lazyClassKeyName = "me.torrilix.merchant.feature.appointments.SmsOutboxViewModel";
}
