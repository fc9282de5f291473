/*
 * Re-invokes CalendarScreenKt.IntegrationsSection with a captured UI state and three callbacks, so
 * Compose can recompose that section alone. The Composer arrives as arg1, and the changed mask
 * comes from the stored flags with bit 0 set.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


public final class CalendarContentLambda implements Function2 {
    public final int selector;
    public final CalendarUiState state;
    public final Function1 onSelect;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final int flags;

    public CalendarContentLambda(CalendarUiState state, Function1 onSelect, Function0 onPrevious, Function0 onNext, int flags, int selector) {
        this.selector = selector;
        this.state = state;
        this.onSelect = onSelect;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both branches make the same call, so selector does not change what is drawn, and any int
        // value ends in IntegrationsSection.
        switch (selector) {
            case 0: {
                ((Integer) arg2).intValue();
                // arg2 must be a non-null Integer or the cast and intValue above throw, and its
                // value is not passed on. Stored flags such as 2 become 3 before
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CalendarScreenKt.IntegrationsSection(state, onSelect, onPrevious, onNext, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CalendarScreenKt.IntegrationsSection(state, onSelect, onPrevious, onNext, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
