package me.torrilix.merchant.feature.infra;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs CloudflareCard with the captured arguments when the composition restarts this scope.
 */
public final class InfraStatusScreenWrapper implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int flags;
    public final String message;
    public final kotlin.jvm.functions.Function2 callback;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onChange;
    public final CfStatusResponse status;
    public final kotlin.jvm.functions.Function0 onRetry;

    public InfraStatusScreenWrapper(CfStatusResponse cfStatusResponse, String string, boolean bl, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int n) {
        this.status = cfStatusResponse;
        this.message = string;
        this.enabled = bl;
        this.onChange = function1;
        this.callback = function2;
        this.onClick = function0;
        this.onRetry = function02;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer)object;
        ((Integer)n).intValue();
        // n is reused: the incoming Integer is discarded and replaced by the stored flags with the
        // low bit set.
        n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // onClick and onRetry are both kotlin.jvm.functions.Function0, so swapping them still compiles; keep
        // CloudflareCard's parameter order.
        InfraScreensKt.CloudflareCard(this.status, this.message, this.enabled, this.onChange, this.callback, this.onClick, this.onRetry, composer, (int)n);
        return kotlin.Unit.INSTANCE;
    }
}
