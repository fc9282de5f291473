/*
 * Re-runs one of two composables that take only a Function0: selector 0 gives
 * AppointmentDetailScreenKt.TextButtonLink, and any other value gives
 * UpdateStatusSectionKt.UpdateStatusSection. invoke passes the stored callback, the Composer from
 * arg1, and flags with bit 0 set through updateChangedFlags.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.update.UpdateStatusSectionKt;

public final class DetailSectionLambda implements Function2 {
    public final int selector;
    public final int flags;
    public final Function0 content;

    public DetailSectionLambda(int flags, int selector, Function0 content) {
        this.selector = selector;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int selector = this.selector;
        Composer composer = (Composer) arg1;
        // The cast runs before the switch, so every selector throws ClassCastException when arg2
        // is not an Integer. The calls on num below throw NullPointerException when it is null.
        Integer num = (Integer) arg2;
        switch (selector) {
            case 0: {
                num.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppointmentDetailScreenKt.TextButtonLink(content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                UpdateStatusSectionKt.UpdateStatusSection(content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
