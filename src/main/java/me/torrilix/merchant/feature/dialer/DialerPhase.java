package me.torrilix.merchant.feature.dialer;

public enum DialerPhase {
    IDLE,
    RINGING,
    NO_ANSWER,
    COMPLETED;

    /**
     * Built once from values(), so the list follows declaration order.
     */
    private static final kotlin.enums.EnumEntries<DialerPhase> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private DialerPhase() {
    }
}
