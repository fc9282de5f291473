/*
 * Packages a write to a Compose MutableState as a Function0. The variant chosen at construction
 * decides which value is written.
 */
package me.torrilix.merchant.feature.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



import androidx.compose.runtime.MutableState;

public final class LoginStateSetter implements Function0 {
    public final int variant;
    public final MutableState state;

    public LoginStateSetter(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 stores LoginPhase.ONBOARDING, so its state must hold phases. Every other
        // variant, not only 1, stores false, so those states must hold booleans.
        switch (this.variant) {
            case 0:
                this.state.setValue(LoginPhase.ONBOARDING);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
