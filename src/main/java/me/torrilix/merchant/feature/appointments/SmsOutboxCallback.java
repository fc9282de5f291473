/*
 * Wraps a call to SmsOutboxViewModel.load as a no-argument Function0, so the reload can be handed
 * to code that expects a Kotlin function object.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SmsOutboxCallback implements Function0 {
    public final int variant;
    public final SmsOutboxViewModel viewModel;

    public SmsOutboxCallback(SmsOutboxViewModel smsOutboxViewModel, int variant) {
        this.variant = variant;
        this.viewModel = smsOutboxViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 and every other value end in the same load call. The result is Unit because
        // Function0 must return an object.
        switch (this.variant) {
            case 0:
                this.viewModel.load();
                return Unit.INSTANCE;
            default:
                this.viewModel.load();
                return Unit.INSTANCE;
        }
    }
}
