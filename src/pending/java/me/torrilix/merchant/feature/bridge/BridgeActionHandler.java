package me.torrilix.merchant.feature.bridge;

import B4.q_2;

import P4.a_2;

public final class BridgeActionHandler implements a_2 {
    public final int variant;
    public final BridgeViewModel viewModel;

    public BridgeActionHandler(BridgeViewModel bridgeViewModel, int variant) {
        this.variant = variant;
        this.viewModel = bridgeViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 reloads pages. Every other value ends the call, so an unknown variant falls
        // through to endCall.
        switch (this.variant) {
            case 0:
                this.viewModel.loadPages();
                return q_2.a;
            default:
                this.viewModel.endCall();
                return q_2.a;
        }
    }
}
