/*
 * Re-invokes activityRow with a captured event, long value, callback and change flags each time
 * Compose calls it with a Composer.
 */
package me.torrilix.merchant.feature.activity;

import kotlin.Unit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivityScreenComposable implements kotlin.jvm.functions.Function2 {
    public final ActivityEvent event;
    public final long value;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int changedFlags;

    public ActivityScreenComposable(ActivityEvent event, long value, kotlin.jvm.functions.Function0 onAction, int changedFlags) {
        this.event = event;
        this.value = value;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit first turns a captured 0 into 1 and a captured 4 into 5 before
        // updateChangedFlags runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ActivityScreenKt.activityRow(this.event, this.value, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
