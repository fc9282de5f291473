/*
 * Replays CalendarScreenKt.DayCell with the day, selection flag, click callback and modifier it
 * captured, so Compose can redraw one calendar cell on its own. invoke receives the Composer and
 * passes a changed mask derived from the stored flags.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


public final class CalDayCardLambda implements Function2 {
    public final int flags;
    public final CalDay day;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;

    public CalDayCardLambda(CalDay calDay, boolean selected, Function0 onClick, Modifier modifier, int flags) {
        this.day = calDay;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ((Integer) arg2).getClass();
        // arg2 is only cast and checked above, and its value is not passed on. flags | 1 sets bit
        // 0, the forced-call bit, so stored flags of 4 become 5 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        CalendarScreenKt.DayCell(day, selected, onClick, modifier, (Composer) arg1, changed);
        return Unit.INSTANCE;
    }
}
