/*
 * Zero-argument callback that calls one CallbackViewModel method chosen by kind and returns Unit.
 */
package me.torrilix.merchant.feature.callback;

import kotlin.Unit;


public final class CallbackViewModelAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CallbackViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 both call resetFlow and behave the same.
            case 0:
                this.viewModel.resetFlow();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.resetFlow();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.refreshQueue();
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2, negatives included, falls through to
            // refreshPending.
            default:
                this.viewModel.refreshPending();
                return Unit.INSTANCE;
        }
    }

    public CallbackViewModelAction(CallbackViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
