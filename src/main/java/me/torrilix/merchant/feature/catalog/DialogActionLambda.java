/*
 * Passes the current value of a Compose MutableState to a one-argument callback when invoked, then
 * returns kotlin.Unit.INSTANCE.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.MutableState;

public final class DialogActionLambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final MutableState state;
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    public DialogActionLambda(final kotlin.jvm.functions.Function1 onConfirm, final MutableState state, final int lambdaId) {
        this.lambdaId = lambdaId;
        this.onConfirm = onConfirm;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                // The state is read at invoke time, not at construction, so the callback gets the
                // latest value. Id 0 and every other id take the same steps.
                final Object value = this.state.getValue();
                this.onConfirm.invoke(value);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Object value2 = this.state.getValue();
                this.onConfirm.invoke(value2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
