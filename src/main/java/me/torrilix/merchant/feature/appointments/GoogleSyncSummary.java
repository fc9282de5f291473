/*
 * Immutable value holding three counts, synced, pending and failed, each set once in the
 * constructor and never changed afterwards. Equality, hashing and the text form all read the same
 * three fields.
 */
package me.torrilix.merchant.feature.appointments;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class GoogleSyncSummary {
    public static final int $stable = 0;
    private final int failed;
    private final int pending;
    private final int synced;

    /**
     * Arguments go in the order synced, pending, failed, which differs from the order the fields
     * are declared in, so callers must follow this order.
     */
    public GoogleSyncSummary(int synced, int pending, int failed) {
        this.synced = synced;
        this.pending = pending;
        this.failed = failed;
    }

    public final int getFailed() {
        return this.failed;
    }

    public final int getPending() {
        return this.pending;
    }

    public final int getSynced() {
        return this.synced;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleSyncSummary)) {
            return false;
        }
        GoogleSyncSummary googleSyncSummary = (GoogleSyncSummary) obj;
        // All three counts must match position by position; for example, (1, 2, 3) is not equal to
        // (3, 2, 1).
        return this.synced == googleSyncSummary.synced && this.pending == googleSyncSummary.pending && this.failed == googleSyncSummary.failed;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order synced, pending, failed with multiplier 31; for example,
        // synced 1, pending 2 and failed 3 give (1*31+2)*31+3 = 1026.
        return Integer.hashCode(this.failed) + (Integer.hashCode(this.synced) * 31 + Integer.hashCode(this.pending)) * 31;
    }

    @Override
    public final String toString() {
        int synced = this.synced;
        int pending = this.pending;
        int failed = this.failed;
        return "GoogleSyncSummary(synced=" + synced + ", pending=" + pending + ", failed=" + failed + ")";
    }
}
