package me.torrilix.merchant.feature.setup;

import B4.q_2;

import P4.a_2;

import androidx.compose.runtime.MutableState;

// Variant 0 resets the flag to false, any other variant toggles it.
public final class StateToggleAction implements a_2 {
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
                // Reset ignores the current value, so repeated calls stay false.
                this.state.setValue(Boolean.FALSE);
                return q_2.a;
            default:
                MutableState<Boolean> mutableState = this.state;
                // Unboxes the current value: null throws NullPointerException, and a non-Boolean
                // throws ClassCastException.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return q_2.a;
        }
    }
}
