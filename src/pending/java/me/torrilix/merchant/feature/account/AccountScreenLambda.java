/*
 * Callback that, given a Composer, re-calls the account screen chosen by mode with the stored
 * callbacks, view model and changed flags. Mode 0 draws AccountScreen, mode 1 AccountDetailScreen
 * and any other value AccountSettingsScreen, and all three receive their arguments in the same
 * order.
 */
package me.torrilix.merchant.feature.account;

public final class AccountScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final AccountViewModel viewModel;
    /**
     * Changed-flags bitmask from the first call; each branch ORs in bit 0 before passing it on.
     */
    public final int changedBits;

    public AccountScreenLambda(kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onConfirm, AccountViewModel viewModel, int changedBits, int mode) {
        this.mode = mode;
        this.onAction = onAction;
        this.onConfirm = onConfirm;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object confirmAction;
        int $dirty;
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.mode) {
            case 0:
                // For example changedBits 6 becomes 7 here, then updateChangedFlags adjusts it for
                // the new call.
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                confirmAction = this.onConfirm;
                me.torrilix.merchant.feature.account.AccountScreensKt.AccountScreen(this.onAction, (kotlin.jvm.functions.Function0) confirmAction, this.viewModel, it, $dirty);
                return kotlin.Unit.INSTANCE;
            case 1:
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                confirmAction = this.onConfirm;
                me.torrilix.merchant.feature.account.AccountScreensKt.AccountDetailScreen(this.onAction, (kotlin.jvm.functions.Function0) confirmAction, this.viewModel, it, $dirty);
                return kotlin.Unit.INSTANCE;
            // Every mode other than 0 and 1, negatives included, lands here.
            default:
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                confirmAction = this.onConfirm;
                me.torrilix.merchant.feature.account.AccountScreensKt.AccountSettingsScreen(this.onAction, (kotlin.jvm.functions.Function0) confirmAction, this.viewModel, it, $dirty);
                return kotlin.Unit.INSTANCE;
        }
    }
}
