package me.torrilix.merchant.feature.appointments;

import B4.q_2;
import P4.a_2;

public final class SmsOutboxCallback implements a_2 {
    public final int variant;
    public final SmsOutboxViewModel viewModel;

    public SmsOutboxCallback(SmsOutboxViewModel smsOutboxViewModel, int variant) {
        this.variant = variant;
        this.viewModel = smsOutboxViewModel;
    }

    @Override
    public final Object invoke() {
        // Both variants reload the outbox, so the variant number tells call sites apart but never
        // changes behaviour.
        switch (this.variant) {
            case 0:
                this.viewModel.load();
                return q_2.a;
            default:
                this.viewModel.load();
                return q_2.a;
        }
    }
}
