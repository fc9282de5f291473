/*
 * Zero-argument callback that reads the current string from a Compose MutableState and passes it
 * to CallbackViewModel.initiate, with the boolean chosen by kind: kind 0 passes false, and every
 * other kind passes true.
 */
package me.torrilix.merchant.feature.callback;

import kotlin.Unit;


import androidx.compose.runtime.MutableState;

public final class CallbackSubmitAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CallbackViewModel viewModel;
    public final MutableState inputState;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CallbackViewModel callbackViewModel = this.viewModel;
                // The state is read when the callback runs, not when it is built, so the latest
                // value is submitted; a non-String value throws ClassCastException.
                String formattedValue = (String) this.inputState.getValue();
                callbackViewModel.initiate(formattedValue, false);
                return Unit.INSTANCE;
            }
            default: {
                CallbackViewModel callbackViewModel = this.viewModel;
                String formattedValue = (String) this.inputState.getValue();
                callbackViewModel.initiate(formattedValue, true);
                return Unit.INSTANCE;
            }
        }
    }

    public CallbackSubmitAction(CallbackViewModel viewModel, MutableState inputState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.inputState = inputState;
    }
}
