/*
 * Function2 that calls the LearnScreen composable again with the captured onBack callback, view
 * model and change flags whenever Compose restarts this scope. Only the Composer argument is used;
 * the second invoke argument is ignored.
 */
package me.torrilix.merchant.feature.learn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LearnScreenContent implements Function2 {
    /**
     * Selector fixed at construction. The 0 branch and the default branch make the same
     * LearnScreen call, so every value gives the same result.
     */
    public final int $r8$classId;
    public final Function0 $onBack;
    public final LearnViewModel $viewModel;
    public final int $changed;

    public LearnScreenContent(Function0 onBack, LearnViewModel learnViewModel, int changed, int classId) {
        this.$r8$classId = classId;
        this.$onBack = onBack;
        this.$viewModel = learnViewModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) composerArg;
        switch (classId) {
            case 0: {
                // Sets the low bit of the saved flags before updateChangedFlags adjusts them for
                // the restarted call. For example, a saved value of 0 goes in as 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LearnViewModel viewModel = this.$viewModel;
                LearnScreensKt.LearnScreen(this.$onBack, viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LearnScreensKt.LearnScreen(this.$onBack, this.$viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
