package me.torrilix.merchant.feature.support;

import B4.q_2;

import Z4.C_2;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.V_2;

import P4.a_2;

/**
 * The target's type depends on the mode: 0 to 3 expect a MutableState, and any other mode expects
 * a SupportViewModel. A mismatch throws ClassCastException.
 */
public final class SupportActions implements a_2 {
    public final int mode;
    public final Object target;

    public SupportActions(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 2 store "problem", and modes 1 and 3 store "feature".
        switch (this.mode) {
            default: {
                C_2.u(V_2.i((SupportViewModel)this.target), null, null, new SupportViewModel$loadList$1((SupportViewModel)this.target, null), 3);
                return q_2.a;
            }
            case 3: {
                ((MutableState)this.target).setValue("feature");
                return q_2.a;
            }
            case 2: {
                ((MutableState)this.target).setValue("problem");
                return q_2.a;
            }
            case 1: {
                ((MutableState)this.target).setValue("feature");
                return q_2.a;
            }
            case 0: {
                ((MutableState)this.target).setValue("problem");
                return q_2.a;
            }
        }
    }
}
