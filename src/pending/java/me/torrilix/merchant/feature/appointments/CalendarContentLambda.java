package me.torrilix.merchant.feature.appointments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import B4.q_2;
import P4.a_2;
import P4.c_2;
import P4.e_2;

/**
 * Restart lambda for the integrations section, holding the state and the three callbacks it passes
 * on.
 */
public final class CalendarContentLambda implements e_2 {
    public final int selector;
    public final CalendarUiState state;
    public final c_2 onSelect;
    public final a_2 onPrevious;
    public final a_2 onNext;
    public final int flags;

    public CalendarContentLambda(CalendarUiState state, c_2 onSelect, a_2 onPrevious, a_2 onNext, int flags, int selector) {
        this.selector = selector;
        this.state = state;
        this.onSelect = onSelect;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each branch unboxes the second argument first, so a null or non-Integer value throws
        // before the section is drawn.
        switch (selector) {
            case 0: {
                ((Integer) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Arguments go in constructor order: state, select callback, then previous and
                // next.
                CalendarScreenKt.IntegrationsSection(state, onSelect, onPrevious, onNext, (Composer) arg1, changed);
                return q_2.a;
            }
            default: {
                ((Integer) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CalendarScreenKt.IntegrationsSection(state, onSelect, onPrevious, onNext, (Composer) arg1, changed);
                return q_2.a;
            }
        }
    }
}
