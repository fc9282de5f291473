package me.torrilix.merchant.feature.appointments;

import runtime.Unit;

import functions.VoidAction;

import androidx.compose.runtime.MutableState;

/**
 * The kind fixed at construction decides what every invoke writes.
 */
public final class BooleanStateSetter implements VoidAction {
    public final int kind;
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 writes FALSE, while kind 0 and every other kind write TRUE.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
