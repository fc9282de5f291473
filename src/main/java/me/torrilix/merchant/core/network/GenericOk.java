/*
 * Carries the single ok flag of replies that only confirm success; equals, hashCode and toString
 * all depend on that flag alone, and because no code here assigns it, a newly constructed instance
 * reports false.
 */
package me.torrilix.merchant.core.network;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Простой ответ вида `{ ok: boolean }`.
 */
@StabilityInferred(parameters = 1)
public final class GenericOk {
    public static final int $stable = 0;
    private boolean ok;

    public final boolean getOk() {
        return this.ok;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenericOk)) {
            return false;
        }
        GenericOk genericOk = (GenericOk) other;
        return this.ok == genericOk.ok;
    }
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.ok);
    }
    @Override
    public final String toString() {
        return "GenericOk(ok=" + this.ok + ")";
    }
}
