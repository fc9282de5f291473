package me.torrilix.merchant.feature.dialer;

import enums.EnumEntries;
import enums.EnumEntriesList;

public enum DialerPhase {
    IDLE,
    RINGING,
    NO_ANSWER,
    COMPLETED;

    /**
     * Built once from values(), so the list follows declaration order.
     */
    private static final EnumEntries<DialerPhase> $ENTRIES = new EnumEntriesList(values());

    private DialerPhase() {
    }
}
