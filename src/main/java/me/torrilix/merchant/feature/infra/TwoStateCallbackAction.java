package me.torrilix.merchant.feature.infra;



import androidx.compose.runtime.MutableState;

public final class TwoStateCallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 callback;
    public final MutableState firstState;
    public final MutableState secondState;

    public TwoStateCallbackAction(kotlin.jvm.functions.Function2 function2, MutableState mutableState, MutableState mutableState2) {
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
        return kotlin.Unit.INSTANCE;
    }
}
