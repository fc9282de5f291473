/*
 * Restart callback that redraws GatewaysSection with the list, three booleans, selected string and
 * two callbacks captured at construction.
 */
package me.torrilix.merchant.feature.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class SetupScreenLambda implements Function2 {
    public final List gateways;
    public final boolean busy;
    public final String selected;
    public final Function0 onClose;
    public final Function5 onSelect;
    public final boolean enabled;
    public final int changedFlags;
    public final boolean showError;

    /**
     * The constructor parameter order matches the argument order later passed to GatewaysSection,
     * so a reordering must be made in both places.
     */
    public SetupScreenLambda(List gateways, boolean enabled, String selected, boolean busy, Function0 onClose, Function5 onSelect, boolean showError, int changedFlags) {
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
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument goes unused; the stored changedFlags with its lowest bit set, so
        // that 0 becomes 1, is normalized by updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SetupScreenKt.GatewaysSection(this.gateways, this.enabled, this.selected, this.busy, this.onClose, this.onSelect, this.showError, composer, changed);
        return Unit.INSTANCE;
    }
}
