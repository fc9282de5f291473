package me.torrilix.merchant.feature.infra;



import androidx.compose.runtime.MutableState;

public final class StringCallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    // Picks the lambda body run by invoke()
    public final int variant;
    // A String for variant 0, otherwise a MutableState holding a String
    public final Object value;

    public StringCallbackAction(int n, kotlin.jvm.functions.Function1 function1, Object object) {
        this.variant = n;
        this.callback = function1;
        this.value = object;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A non-String value for variant 0 throws ClassCastException here.
                this.callback.invoke((String)this.value);
                return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.functions.Function1 function1 = this.callback;
        // Read at invoke time, not at construction, so the latest state value is passed.
        Object object = ((MutableState)this.value).getValue();
        function1.invoke(object);
        return kotlin.Unit.INSTANCE;
    }
}
