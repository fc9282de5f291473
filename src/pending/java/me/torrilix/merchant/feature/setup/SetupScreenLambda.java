package me.torrilix.merchant.feature.setup;

import B4.q_2;

import P4.a_2;
import P4.e_2;
import P4.h_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class SetupScreenLambda implements e_2 {
    public final List gateways;
    public final boolean busy;
    public final String selected;
    public final a_2 onClose;
    public final h_2 onSelect;
    public final boolean enabled;
    public final int changedFlags;
    public final boolean showError;

    /**
     * Argument order matches the GatewaysSection call below, not the field order; keep the two
     * aligned.
     */
    public SetupScreenLambda(List gateways, boolean enabled, String selected, boolean busy, a_2 onClose, h_2 onSelect, boolean showError, int changedFlags) {
        this.gateways = gateways;
        this.enabled = enabled;
        this.selected = selected;
        this.busy = busy;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.showError = showError;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is unboxed only to check its type; anything else throws.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 1 is set on the captured flags before they are recomputed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SetupScreenKt.GatewaysSection(this.gateways, this.enabled, this.selected, this.busy, this.onClose, this.onSelect, this.showError, composer, changed);
        return q_2.a;
    }
}
