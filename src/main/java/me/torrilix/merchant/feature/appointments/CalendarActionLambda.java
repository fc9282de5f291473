/*
 * Turns one CalendarViewModel operation into a no-argument callback, with selector choosing which
 * one runs each time invoke is called.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class CalendarActionLambda implements Function0 {
    public final int selector;
    public final CalendarViewModel model;

    @Override
    public final Object invoke() {
        // 0 loads, 1 and 2 move the month back or forward by one, 3 regenerates the feed, and any
        // other value, negative ones included, runs backfill.
        switch (selector) {
            case 0:
                model.load();
                return Unit.INSTANCE;
            case 1:
                model.shiftMonth(-1);
                return Unit.INSTANCE;
            case 2:
                model.shiftMonth(1);
                return Unit.INSTANCE;
            case 3:
                model.regenerateFeed();
                return Unit.INSTANCE;
            default:
                model.backfill();
                return Unit.INSTANCE;
        }
    }

    public CalendarActionLambda(CalendarViewModel calendarViewModel, int selector) {
        this.selector = selector;
        this.model = calendarViewModel;
    }
}
