/*
 * Restarts any of seven composables that take no arguments besides the Composer and changed mask,
 * picked by selector. Only flags and selector are stored. Every branch checks arg2, sets bit 0 of
 * flags, and passes the result through updateChangedFlags.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.auth.LoginScreenKt;
import me.torrilix.merchant.feature.calls.CallDetailScreenKt;
import me.torrilix.merchant.feature.catalog.PageScreenKt;
import me.torrilix.merchant.feature.onboarding.OnboardingScreenKt;
import me.torrilix.merchant.feature.setup.PushStatusSectionKt;

public final class FlagScreenLambda implements Function2 {
    /**
     * 0 empty state, 1 weekday header, 2 login, 3 setup-failed badge, 4 page screen, 5 onboarding,
     * and any other value, including 6 or a negative one, the push status section.
     */
    public final int selector;
    public final int flags;

    public FlagScreenLambda(int flags, int selector) {
        this.selector = selector;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int selector = this.selector;
        Composer composer = (Composer) arg1;
        // Cast once before the switch, so a non-Integer arg2 throws ClassCastException whichever
        // selector is set.
        Integer num = (Integer) arg2;
        switch (selector) {
            case 0: {
                num.intValue();
                // flags | 1 forces the call, so stored flags of 0 become 1 before passing through
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppointmentsScreenKt.EmptyState(composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CalendarScreenKt.WeekdayHeader(composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                LoginScreenKt.LoginScreen(composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CallDetailScreenKt.SetupFailedBadge(composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PageScreenKt.PageScreen(composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                // Case 5 calls getClass instead of intValue, but both throw NullPointerException
                // on a null num, so the check is the same.
                num.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                OnboardingScreenKt.OnboardingScreen(composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PushStatusSectionKt.PushStatusSection(composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
