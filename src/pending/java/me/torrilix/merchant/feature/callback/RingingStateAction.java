package me.torrilix.merchant.feature.callback;

import B4.q_2;

public final class RingingStateAction implements P4.a_2 {
    public final int kind;
    public final P4.c_2 callback;
    public final CallbackFlowState flowState;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                P4.c_2 function = this.callback;
                // The cast throws unless flowState is Ringing for kind 0, or RingingExpired for
                // any other kind.
                String callId = ((CallbackFlowState.Ringing) this.flowState).getCallId();
                function.invoke(callId);
                return q_2.a;
            }
            default: {
                P4.c_2 function = this.callback;
                String callId = ((CallbackFlowState.RingingExpired) this.flowState).getCallId();
                function.invoke(callId);
                return q_2.a;
            }
        }
    }

    /**
     * Pair kind with the flow state's subtype here; a mismatch only fails when invoke runs.
     */
    public RingingStateAction(P4.c_2 callback, CallbackFlowState flowState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.flowState = flowState;
    }
}
