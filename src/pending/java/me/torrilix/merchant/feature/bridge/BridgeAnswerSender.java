package me.torrilix.merchant.feature.bridge;

import B4.q_2;

import P4.a_2;
import P4.c_2;

import androidx.compose.runtime.MutableState;

public final class BridgeAnswerSender implements a_2 {
    public final c_2 callback;
    public final MutableState state;

    public BridgeAnswerSender(c_2 callback, MutableState mutableState) {
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is read at click time, so the latest text is sent. A null value is passed on
        // unchanged.
        this.callback.invoke((String) this.state.getValue());
        return q_2.a;
    }
}
