/*
 * A no-argument callback that writes a Boolean into a Compose MutableState, with the value chosen
 * by kind. Kind 1 writes false; kind 0 or any other number writes true.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.jvm.functions.Function0;



import androidx.compose.runtime.MutableState;

public final class BooleanStateSetter implements Function0 {
    public final int kind;
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kind is fixed in the constructor, so each setter writes the same value every time; for
        // example, kind 7 falls to default and writes true.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
