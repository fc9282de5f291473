package me.torrilix.merchant.feature.dialer;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs DialerScreen with the captured view model and callbacks when the composition restarts
 * this scope.
 */
public final class DialerScreenWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final DialerViewModel viewModel;
    // Picks the lambda body run by invoke()
    public final int variant;
    public final int flags;

    public DialerScreenWrapper(DialerViewModel dialerViewModel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, int n, int n2) {
        this.variant = n2;
        this.viewModel = dialerViewModel;
        this.onBack = function0;
        this.onSelect = function1;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both branches are identical, so every variant value renders the same screen.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // The incoming Integer is unboxed and ignored; the stored flags, with the low bit
                // set, are used instead.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DialerScreenKt.DialerScreen(this.viewModel, this.onBack, this.onSelect, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DialerScreenKt.DialerScreen(this.viewModel, this.onBack, this.onSelect, composer, n);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
