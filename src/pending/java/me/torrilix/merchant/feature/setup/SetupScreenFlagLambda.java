package me.torrilix.merchant.feature.setup;

import B4.q_2;

import P4.a_2;
import P4.e_2;
import P4.h_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SetupScreenFlagLambda implements e_2 {
    public final boolean checked;
    public final boolean enabled;
    public final a_2 onClick;
    public final h_2 onCheckedChange;
    public final int changedFlags;

    /**
     * Argument order matches the AddGatewayForm call below, not the field order.
     */
    public SetupScreenFlagLambda(boolean checked, a_2 onClick, h_2 onCheckedChange, boolean enabled, int changedFlags) {
        this.checked = checked;
        this.onClick = onClick;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is unboxed only to check its type; anything else throws.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 1 is set on the captured flags before they are recomputed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SetupScreenKt.AddGatewayForm(this.checked, this.onClick, this.onCheckedChange, this.enabled, composer, changed);
        return q_2.a;
    }
}
