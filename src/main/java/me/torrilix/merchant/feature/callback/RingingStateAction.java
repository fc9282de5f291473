/*
 * Zero-argument callback that takes the call id from a ringing-related CallbackFlowState and
 * passes it to a one-argument function, returning Unit.
 */
package me.torrilix.merchant.feature.callback;

import kotlin.Unit;


public final class RingingStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final CallbackFlowState flowState;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 needs flowState to be CallbackFlowState.Ringing; any other type throws
            // ClassCastException when the callback runs, not when it is constructed.
            case 0: {
                kotlin.jvm.functions.Function1 function = this.callback;
                String callId = ((CallbackFlowState.Ringing) this.flowState).getCallId();
                function.invoke(callId);
                return Unit.INSTANCE;
            }
            // Every other kind needs CallbackFlowState.RingingExpired instead.
            default: {
                kotlin.jvm.functions.Function1 function = this.callback;
                String callId = ((CallbackFlowState.RingingExpired) this.flowState).getCallId();
                function.invoke(callId);
                return Unit.INSTANCE;
            }
        }
    }

    public RingingStateAction(kotlin.jvm.functions.Function1 callback, CallbackFlowState flowState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.flowState = flowState;
    }
}
