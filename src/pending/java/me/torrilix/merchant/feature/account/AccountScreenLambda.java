package me.torrilix.merchant.feature.account;

/**
 * Calls one of three account screens again with the captured callbacks and view model. Mode 0
 * gives the main screen, 1 the detail screen, and any other value the settings screen.
 */
public final class AccountScreenLambda implements P4.e_2 {
    public final int mode;
    public final P4.a_2 onAction;
    public final P4.a_2 onConfirm;
    public final AccountViewModel viewModel;
    public final int changedBits;

    public AccountScreenLambda(P4.a_2 onAction, P4.a_2 onConfirm, AccountViewModel viewModel, int changedBits, int mode) {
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
        // The changed argument is read but ignored; the flags come from the captured changedBits.
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.mode) {
            case 0:
                // OR-ing in 1 forces the called-again screen to recompose with these inputs.
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                confirmAction = this.onConfirm;
                me.torrilix.merchant.feature.account.AccountScreensKt.AccountScreen(this.onAction, (P4.a_2) confirmAction, this.viewModel, it, $dirty);
                return B4.q_2.a;
            case 1:
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                confirmAction = this.onConfirm;
                me.torrilix.merchant.feature.account.AccountScreensKt.AccountDetailScreen(this.onAction, (P4.a_2) confirmAction, this.viewModel, it, $dirty);
                return B4.q_2.a;
            default:
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                confirmAction = this.onConfirm;
                me.torrilix.merchant.feature.account.AccountScreensKt.AccountSettingsScreen(this.onAction, (P4.a_2) confirmAction, this.viewModel, it, $dirty);
                return B4.q_2.a;
        }
    }
}
