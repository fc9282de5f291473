/*
 * Restart callback that redraws one of two screens with the same three captured actions, picking
 * the screen by a variant fixed at construction.
 */
package me.torrilix.merchant.feature.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes CreateTicketScreen for variant 0, SetupScreen otherwise.
public final class ScreenContentLambda implements Function2 {
    public final int variant;
    /**
     * The three actions are passed by position to whichever screen is drawn, so what each one does
     * depends on that screen's parameter order.
     */
    public final Function0 $firstAction;
    public final Function0 $secondAction;
    public final Function0 $thirdAction;
    public final int $changedFlags;

    public ScreenContentLambda(Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changedFlags, int variant) {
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
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Both branches discard the Integer argument and pass the stored flags with the
                // lowest bit set through updateChangedFlags, so that 4 becomes 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
                CreateTicketScreenKt.CreateTicketScreen(this.$firstAction, this.$secondAction, this.$thirdAction, composer, changed);
                return Unit.INSTANCE;
            // Any variant other than 0, including negative values, selects SetupScreen.
            default:
                Composer setupComposer = (Composer) p1;
                ((Integer) p2).intValue();
                int setupChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
                SetupScreenKt.SetupScreen(this.$firstAction, this.$secondAction, this.$thirdAction, setupComposer, setupChanged);
                return Unit.INSTANCE;
        }
    }
}
