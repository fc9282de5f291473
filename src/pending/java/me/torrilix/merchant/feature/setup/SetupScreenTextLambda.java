/*
 * Restart callback that redraws Badge with a title string and a long amount captured at
 * construction.
 */
package me.torrilix.merchant.feature.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SetupScreenTextLambda implements Function2 {
    public final long amount;
    public final String title;
    public final int changedFlags;

    public SetupScreenTextLambda(String title, long amount, int changedFlags) {
        this.title = title;
        this.amount = amount;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Ignores the Integer argument and passes changedFlags OR 1 through updateChangedFlags, so
        // that 2 becomes 3 before the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SetupScreenKt.Badge(this.title, this.amount, composer, changed);
        return Unit.INSTANCE;
    }
}
