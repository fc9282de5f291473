/*
 * Replays a composable that takes one String when Compose restarts it: selector 0 draws
 * AppointmentsScreenKt.BookingStatusText, and any other value draws SetupScreenKt.InitialAvatar,
 * both with the stored text.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.setup.SetupScreenKt;

public final class StringScreenLambda implements Function2 {
    public final int selector;
    public final String text;
    public final int flags;

    public StringScreenLambda(String text, int flags, int selector) {
        this.selector = selector;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int selector = this.selector;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // arg2 is checked once above for both branches, so a null or non-Integer value throws
        // before either composable runs. Stored flags of 2 reach updateChangedFlags as 3.
        switch (selector) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppointmentsScreenKt.BookingStatusText(text, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SetupScreenKt.InitialAvatar(text, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
