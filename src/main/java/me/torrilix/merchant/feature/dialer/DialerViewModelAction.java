package me.torrilix.merchant.feature.dialer;



public final class DialerViewModelAction implements kotlin.jvm.functions.Function0 {
    // Picks the lambda body run by invoke()
    public final int variant;
    public final DialerViewModel viewModel;

    public DialerViewModelAction(DialerViewModel dialerViewModel, int n) {
        this.variant = n;
        this.viewModel = dialerViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 starts a call; every other value, not only 1, ends it.
        switch (this.variant) {
            case 0:
                this.viewModel.startCall();
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.endCall();
                return kotlin.Unit.INSTANCE;
        }
    }
}
