/*
 * Passes the current text of a Compose state to a one-argument callback when invoked.
 */
package me.torrilix.merchant.feature.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;



import androidx.compose.runtime.MutableState;

public final class BridgeAnswerSender implements Function0 {
    public final Function1 callback;
    public final MutableState state;

    public BridgeAnswerSender(Function1 callback, MutableState mutableState) {
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is read when invoke runs, not at construction, so later edits are picked up. A
        // null value is passed on unchanged.
        this.callback.invoke((String) this.state.getValue());
        return Unit.INSTANCE;
    }
}
