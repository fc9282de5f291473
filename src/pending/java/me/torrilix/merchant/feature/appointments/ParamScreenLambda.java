/*
 * Replays a composable that takes a String and a Function0 when Compose restarts it, using the
 * pair captured at construction. invoke casts arg1 to the Composer, checks arg2 as an Integer, and
 * passes a changed mask built from flags with bit 0 set.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.auth.LoginScreenKt;
import me.torrilix.merchant.feature.onboarding.OnboardingScreenKt;
import me.torrilix.merchant.feature.setup.SetupScreenKt;

/**
 * Restart lambda for composables taking a string and one Function0 callback. Selectors 0 to 4 pick the
 * screen and any other value the notice card.
 */
public final class ParamScreenLambda implements Function2 {
    public final int selector;
    public final Function0 onAction;
    public final int flags;
    /**
     * Passed first to every composable, ahead of onAction, whatever order the constructor lists
     * them in.
     */
    public final String text;

    /**
     * Parameters come as flags, selector, callback, text, while each composable receives text and
     * then callback. Swapping the last two at a call site does not compile because their types
     * differ.
     */
    public ParamScreenLambda(int flags, int selector, Function0 onAction, String text) {
        this.selector = selector;
        this.text = text;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // 0 error state on the appointments screen, 1 login error card, 2 onboarding step, 3
        // onboarding panel, 4 setup error card.
        switch (selector) {
            case 0: {
                ((Integer) arg2).intValue();
                // With stored flags of 6, the mask handed on starts from 7 before
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppointmentsScreenKt.ErrorState(text, onAction, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                LoginScreenKt.LoginErrorCard(text, onAction, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                OnboardingScreenKt.OnboardingStep(text, onAction, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                OnboardingScreenKt.OnboardingPanel(text, onAction, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SetupScreenKt.ErrorCard(text, onAction, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Uses the same text and callback slots as the five cases above, so the
                // constructor needs no separate form for it.
                SetupScreenKt.NoticeCard(text, onAction, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
