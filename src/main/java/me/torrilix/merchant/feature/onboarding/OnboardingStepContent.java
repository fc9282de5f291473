/*
 * Function2 that calls the OnboardingStepTopBar composable again with the captured onBack callback
 * and the saved flag words whenever Compose restarts this scope. Only the Composer argument is
 * used.
 */
package me.torrilix.merchant.feature.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingStepContent implements Function2 {
    public final int $default;
    public final Function0 $onBack;
    public final int $$changed;

    public OnboardingStepContent(int defaultFlags, int changed, Function0 onBack) {
        this.$default = defaultFlags;
        this.$onBack = onBack;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Only the changed word gets its low bit set. The $default word is passed through
        // unchanged, ahead of it in the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaultFlags = this.$default;
        OnboardingScreenKt.OnboardingStepTopBar(this.$onBack, composer, defaultFlags, changedFlags);
        return Unit.INSTANCE;
    }
}
