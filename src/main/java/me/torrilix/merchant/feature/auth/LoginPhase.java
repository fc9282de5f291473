/*
 * Names the four phases a login screen can be in.
 */
package me.torrilix.merchant.feature.auth;

public enum LoginPhase {
    RESTORING,
    ONBOARDING,
    SIGNING_IN,
    CUSTOMTABS;

    /**
     * Entry list built once from values(), in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
