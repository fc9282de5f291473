/*
 * Gives each callback a fixed write into one shared MutableState, chosen by lambdaId at
 * construction. invoke never reads the state, so repeated calls leave the same value.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.MutableState;

/**
 * Writes a fixed value into one MutableState. Ids share effects: 0, 3 and any id outside 0–8 set
 * null, 1–2 set false, 7–8 set true.
 */
public final class StateResetLambda implements kotlin.jvm.functions.Function0 {
    public final MutableState state;
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    /**
     * The state is a raw MutableState, so setValue accepts both null and Boolean here. The id must
     * fit the type that readers of this state expect.
     */
    public StateResetLambda(final MutableState state, final int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each case returns Unit right after its single write, and no case falls through to the
        // next.
        switch (this.lambdaId) {
            case 0: {
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(false);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(false);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // Ids 4–6 go through PageScreenKt.setBooleanState instead of setValue: 4 sets
                // true, 5 and 6 set false.
                PageScreenKt.setBooleanState(this.state, true);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                PageScreenKt.setBooleanState(this.state, false);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                PageScreenKt.setBooleanState(this.state, false);
                return kotlin.Unit.INSTANCE;
            }
            // Ids 7 and 8 write true directly, unlike id 4, which routes true through
            // setBooleanState.
            case 7: {
                this.state.setValue(true);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(true);
                return kotlin.Unit.INSTANCE;
            }
            // Example: an id of 9 or -1 lands here and stores null, the same as ids 0 and 3.
            default: {
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
