package me.torrilix.merchant.feature.callback;

import B4.q_2;

public final class CallbackViewModelAction implements P4.a_2 {
    public final int kind;
    public final CallbackViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 both reset the flow; kind 3 and any higher value refresh pending.
            case 0:
                this.viewModel.resetFlow();
                return q_2.a;
            case 1:
                this.viewModel.resetFlow();
                return q_2.a;
            case 2:
                this.viewModel.refreshQueue();
                return q_2.a;
            default:
                this.viewModel.refreshPending();
                return q_2.a;
        }
    }

    public CallbackViewModelAction(CallbackViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
