package me.torrilix.merchant.feature.infra;

import base.Unit;

import functions.Function0;
import functions.Function2;

import androidx.compose.runtime.MutableState;

public final class TwoStateCallbackAction implements Function0 {
    public final Function2 callback;
    public final MutableState firstState;
    public final MutableState secondState;

    public TwoStateCallbackAction(Function2 function2, MutableState mutableState, MutableState mutableState2) {
        this.callback = function2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both states are read when invoked, not captured earlier, and passed first then second to
        // the callback.
        Object object = this.firstState.getValue();
        Object object2 = this.secondState.getValue();
        this.callback.invoke(object, object2);
        return Unit.INSTANCE;
    }
}
