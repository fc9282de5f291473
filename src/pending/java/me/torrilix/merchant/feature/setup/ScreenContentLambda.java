package me.torrilix.merchant.feature.setup;

import B4.q_2;

import P4.a_2;
import P4.e_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes CreateTicketScreen for variant 0, SetupScreen otherwise.
public final class ScreenContentLambda implements e_2 {
    public final int variant;
    public final a_2 $firstAction;
    public final a_2 $secondAction;
    public final a_2 $thirdAction;
    public final int $changedFlags;

    /**
     * Variant is the last argument; the actions pass through unchanged and in order.
     */
    public ScreenContentLambda(a_2 firstAction, a_2 secondAction, a_2 thirdAction, int changedFlags, int variant) {
        this.variant = variant;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$thirdAction = thirdAction;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // The second argument is unboxed only as a type check; a non-Integer throws
                // ClassCastException.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 1 is set on the captured flags before they are recomputed.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
                CreateTicketScreenKt.CreateTicketScreen(this.$firstAction, this.$secondAction, this.$thirdAction, composer, changed);
                return q_2.a;
            // Every variant other than 0, negatives included, falls through here.
            default:
                Composer setupComposer = (Composer) p1;
                ((Integer) p2).intValue();
                int setupChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
                SetupScreenKt.SetupScreen(this.$firstAction, this.$secondAction, this.$thirdAction, setupComposer, setupChanged);
                return q_2.a;
        }
    }
}
