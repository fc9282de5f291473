/*
 * Compose restart callback that redraws AddGatewayForm with the two booleans and two callbacks
 * captured at construction.
 */
package me.torrilix.merchant.feature.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SetupScreenFlagLambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function5 onCheckedChange;
    public final int changedFlags;

    public SetupScreenFlagLambda(boolean checked, Function0 onClick, Function5 onCheckedChange, boolean enabled, int changedFlags) {
        this.checked = checked;
        this.onClick = onClick;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument is unboxed and discarded; instead the stored changedFlags with its
        // lowest bit forced on, so that 6 becomes 7, is passed through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SetupScreenKt.AddGatewayForm(this.checked, this.onClick, this.onCheckedChange, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
