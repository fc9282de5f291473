package me.torrilix.merchant.feature.appointments;

import B4.q_2;
import P4.a_2;

/**
 * Callback that calls refresh on the appointments model. Every selector value, listed or not, ends
 * in that same call.
 */
public final class ViewModelRefreshAction implements a_2 {
    public final int selector;
    public final AppointmentsViewModel model;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                model.refresh();
                return q_2.a;
            case 1:
                model.refresh();
                return q_2.a;
            case 2:
                model.refresh();
                return q_2.a;
            default:
                model.refresh();
                return q_2.a;
        }
    }

    public ViewModelRefreshAction(AppointmentsViewModel appointmentsViewModel, int selector) {
        this.selector = selector;
        this.model = appointmentsViewModel;
    }
}
