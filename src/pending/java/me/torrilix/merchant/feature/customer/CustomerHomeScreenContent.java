/*
 * Recomposition callback that re-runs CustomerHomeScreen with the captured load, content and retry
 * callbacks and the view model. It takes the Composer as its first argument and the captured
 * changed flags from the enclosing composition.
 */
package me.torrilix.merchant.feature.customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CustomerHomeScreenContent implements Function2 {

    public final int mode;
    public final kotlin.jvm.functions.Function1 onLoad;
    public final Function0 content;
    public final Function0 onRetry;
    public final CustomerHomeViewModel viewModel;
    // Changed flags of the enclosing composition
    public final int changed;

    public CustomerHomeScreenContent(kotlin.jvm.functions.Function1 onLoad, Function0 content, Function0 onRetry, CustomerHomeViewModel viewModel, int changed, int mode) {
        this.mode = mode;
        this.onLoad = onLoad;
        this.content = content;
        this.onRetry = onRetry;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so mode does not affect the result, and the second
        // argument is never read.
        switch (this.mode) {
            case 0:
                // OR-ing 1 sets the lowest bit of the enclosing changed flags, and
                // updateChangedFlags then adjusts them before they are passed to the nested call.
                CustomerHomeScreenKt.CustomerHomeScreen(this.onLoad, this.content, this.onRetry, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CustomerHomeScreenKt.CustomerHomeScreen(this.onLoad, this.content, this.onRetry, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

}
