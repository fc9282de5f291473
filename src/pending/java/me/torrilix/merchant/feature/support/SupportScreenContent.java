/*
 * Re-invokes one of two support composables with the captured callbacks, view model and flags,
 * shaped as a Function2 that takes a Composer and an Integer. The constructor used decides the
 * screen: mode 1 renders SupportCreateScreen and mode 0 renders SupportListScreen.
 */
package me.torrilix.merchant.feature.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SupportScreenContent implements Function2 {
    /**
     * Changed-flags word captured from the calling composable. invoke() sets its lowest bit and
     * passes it through updateChangedFlags before the screen call.
     */
    public final int flags;
    public final Function1 onNavigate;
    public final Function0 onBack;
    public final SupportViewModel viewModel;
    public final Function0 onAction;
    public final int mode;

    /**
     * Chosen when the Function0 comes first in the arguments; this sets mode 1.
     */
    public SupportScreenContent(final Function0 onAction, final Function1 onNavigate, final Function0 onBack, final SupportViewModel viewModel, final int flags) {
        this.mode = 1;
        this.onAction = onAction;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    /**
     * Takes the same fields with the Function1 first. Parameter order alone selects mode 0, so
     * swapping the first two arguments at a call site changes which screen is shown.
     */
    public SupportScreenContent(final Function1 onNavigate, final Function0 onAction, final Function0 onBack, final SupportViewModel viewModel, final int flags) {
        this.mode = 0;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Both screens take their arguments in the same order: flags, onAction, onBack,
                // onNavigate, composer, view model.
                SupportScreensKt.SupportCreateScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.onAction, this.onBack, this.onNavigate, composer, this.viewModel);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                SupportScreensKt.SupportListScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.onAction, this.onBack, this.onNavigate, composer2, this.viewModel);
                return Unit.INSTANCE;
            }
        }
    }
}
