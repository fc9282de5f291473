/*
 * Holds CreateTicketViewModel's fully qualified name as a string key, next to an unassigned static
 * field of that type.
 */
package me.torrilix.merchant.feature.setup;

public final class CreateTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static CreateTicketViewModel keepFieldType;
    public static String lazyClassKeyName =
            "me.torrilix.merchant.feature.setup.CreateTicketViewModel";
}
