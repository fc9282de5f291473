package me.torrilix.merchant.feature.infra;



import androidx.compose.runtime.MutableState;

public final class SetBooleanStateAction implements kotlin.jvm.functions.Function0 {
    // Picks the lambda body run by invoke()
    public final int variant;
    /**
     * Must hold a Boolean state; invoke() writes only false or true.
     */
    public final MutableState state;

    public SetBooleanStateAction(MutableState mutableState, int n) {
        this.variant = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Variants 0 and 2 set false; 1 and any other value set true.
        switch (this.variant) {
            case 0:
                object = this.state;
                ((MutableState)object).setValue((Object)false);
                return kotlin.Unit.INSTANCE;
            case 1:
                object = this.state;
                ((MutableState)object).setValue((Object)true);
                return kotlin.Unit.INSTANCE;
            case 2:
                object = this.state;
                ((MutableState)object).setValue((Object)false);
                return kotlin.Unit.INSTANCE;
        }
        object = this.state;
        ((MutableState)object).setValue((Object)true);
        return kotlin.Unit.INSTANCE;
    }
}
