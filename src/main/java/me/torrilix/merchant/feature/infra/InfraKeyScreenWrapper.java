package me.torrilix.merchant.feature.infra;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs InfraKeyCard with the captured arguments when the composition restarts this scope.
 */
public final class InfraKeyScreenWrapper implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onDisconnect;
    public final InfraProvider provider;
    public final InfraKeyState keyState;
    public final kotlin.jvm.functions.Function0 onVerify;

    public InfraKeyScreenWrapper(InfraProvider infraProvider, InfraKeyState infraKeyState, boolean bl, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int n) {
        this.provider = infraProvider;
        this.keyState = infraKeyState;
        this.enabled = bl;
        this.onChange = function1;
        this.onVerify = function0;
        this.onDisconnect = function02;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer)object;
        ((Integer)n).intValue();
        // n is reused: the incoming Integer is discarded for the stored flags with the low bit
        // set.
        n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // onVerify and onDisconnect are both kotlin.jvm.functions.Function0; a swap still compiles, so keep
        // InfraKeyCard's order.
        InfraScreensKt.InfraKeyCard(this.provider, this.keyState, this.enabled, this.onChange, this.onVerify, this.onDisconnect, composer, (int)n);
        return kotlin.Unit.INSTANCE;
    }
}
