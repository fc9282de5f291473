/*
 * Invoking the action writes a fixed boolean into a Compose state, and the mode given at
 * construction decides which value.
 */
package me.torrilix.merchant.feature.customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class BooleanStateSetter implements Function0 {

    // Even modes set the state to true, odd modes to false
    public final int mode;
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only modes 0 and 2 set true; 1 and every other value, including 3, 4 and negatives, fall
        // through to false.
        switch (this.mode) {
            case 0:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(true);
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }

}
