/*
 * Zero-argument callback that writes to a boolean MutableState, either clearing it or flipping its
 * current value, and returns Unit.
 */
package me.torrilix.merchant.feature.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



import androidx.compose.runtime.MutableState;

// Variant 0 resets the flag to false, any other variant toggles it.
public final class StateToggleAction implements Function0 {
    public final int variant;
    public final MutableState<Boolean> state;

    public StateToggleAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                MutableState<Boolean> mutableState = this.state;
                // Reads the current value and stores its negation, so true becomes false and false
                // becomes true, and each call flips it again.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
