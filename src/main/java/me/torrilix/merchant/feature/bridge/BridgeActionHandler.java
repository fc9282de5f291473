/*
 * Turns one of two BridgeViewModel actions into a Function0, chosen by the variant given at
 * construction.
 */
package me.torrilix.merchant.feature.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



public final class BridgeActionHandler implements Function0 {
    public final int variant;
    public final BridgeViewModel viewModel;

    public BridgeActionHandler(BridgeViewModel bridgeViewModel, int variant) {
        this.variant = variant;
        this.viewModel = bridgeViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 reloads the pages. Any other value, not only 1, ends the call.
        switch (this.variant) {
            case 0:
                this.viewModel.loadPages();
                return Unit.INSTANCE;
            default:
                this.viewModel.endCall();
                return Unit.INSTANCE;
        }
    }
}
