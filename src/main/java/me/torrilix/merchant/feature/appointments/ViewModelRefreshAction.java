/*
 * Wraps AppointmentsViewModel.refresh as a no-argument callback; whichever selector the
 * constructor received, invoke calls refresh once and returns Unit.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ViewModelRefreshAction implements Function0 {
    public final int selector;
    public final AppointmentsViewModel model;

    @Override
    public final Object invoke() {
        // Selectors 0, 1, 2 and every other value take the same path, so any int passed to the
        // constructor gives the same behavior.
        switch (selector) {
            case 0:
                model.refresh();
                return Unit.INSTANCE;
            case 1:
                model.refresh();
                return Unit.INSTANCE;
            case 2:
                model.refresh();
                return Unit.INSTANCE;
            default:
                model.refresh();
                return Unit.INSTANCE;
        }
    }

    public ViewModelRefreshAction(AppointmentsViewModel appointmentsViewModel, int selector) {
        this.selector = selector;
        this.model = appointmentsViewModel;
    }
}
