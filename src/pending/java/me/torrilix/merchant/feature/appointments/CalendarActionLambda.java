package me.torrilix.merchant.feature.appointments;

import B4.q_2;
import P4.a_2;

/**
 * 0 loads, 1 and 2 shift the month back and forward by one, 3 regenerates the feed, and any other
 * value backfills.
 */
public final class CalendarActionLambda implements a_2 {
    public final int selector;
    public final CalendarViewModel model;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                model.load();
                return q_2.a;
            case 1:
                model.shiftMonth(-1);
                return q_2.a;
            case 2:
                model.shiftMonth(1);
                return q_2.a;
            case 3:
                model.regenerateFeed();
                return q_2.a;
            default:
                model.backfill();
                return q_2.a;
        }
    }

    public CalendarActionLambda(CalendarViewModel calendarViewModel, int selector) {
        this.selector = selector;
        this.model = calendarViewModel;
    }
}
