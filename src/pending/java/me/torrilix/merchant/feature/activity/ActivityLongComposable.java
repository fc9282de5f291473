/*
 * Re-invokes offlineBanner with a captured long and captured change flags each time Compose calls
 * it with a Composer and an Integer.
 */
package me.torrilix.merchant.feature.activity;

import kotlin.Unit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivityLongComposable implements kotlin.jvm.functions.Function2 {
    public final long value;
    public final int changedFlags;

    public ActivityLongComposable(long value, int changedFlags) {
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the captured flags before conversion; a captured 6, for example,
        // becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ActivityScreenKt.offlineBanner(this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
