package me.torrilix.merchant.feature.auth;

import B4.q_2;

import P4.a_2;

import androidx.compose.runtime.MutableState;

public final class LoginStateSetter implements a_2 {
    public final int variant;
    public final MutableState state;

    public LoginStateSetter(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sets the phase to ONBOARDING. Every other variant writes FALSE, so the state
        // for those must hold a Boolean.
        switch (this.variant) {
            case 0:
                this.state.setValue(LoginPhase.ONBOARDING);
                return q_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return q_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return q_2.a;
        }
    }
}
