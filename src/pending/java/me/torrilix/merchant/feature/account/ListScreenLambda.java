package me.torrilix.merchant.feature.account;

/**
 * The field names fit the accounts list only; other modes store unrelated values in them, so go by
 * each branch's casts. Mode 0 is the accounts list, 1 appointments, 2 the callback flow, and 3 or
 * higher page content.
 */
public final class ListScreenLambda implements P4.e_2 {
    public final int mode;
    public final P4.c_2 onSelect;
    public final P4.a_2 onBack;
    public final B4.c_2 state;
    public final int changedBits;
    public final Object content;
    public final Object viewModel;

    /**
     * Fixes mode 1 for AppointmentsScreen. Here content holds a callback, not a list.
     */
    public ListScreenLambda(P4.c_2 onSelect, P4.a_2 onBack, P4.a_2 state, P4.a_2 content, me.torrilix.merchant.feature.appointments.AppointmentsViewModel viewModel, int changedBits) {
        this.mode = 1;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.state = state;
        this.content = content;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    public ListScreenLambda(Object content, P4.c_2 onSelect, P4.a_2 onBack, P4.a_2 state, Object viewModel, int changedBits, int mode) {
        this.mode = mode;
        this.content = content;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.state = state;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    /**
     * Fixes mode 3 for PageContent. The arguments come in a different order: state holds a P4.e_2
     * and viewModel holds a P4.c_2.
     */
    public ListScreenLambda(java.lang.String content, P4.a_2 onBack, P4.e_2 state, P4.c_2 onSelect, P4.c_2 viewModel, int changedBits) {
        this.mode = 3;
        this.content = content;
        this.onBack = onBack;
        this.state = state;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int $dirty;
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // OR-ing in 1 forces the called-again composable to recompose. The incoming
                // changed value is ignored in every branch.
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                me.torrilix.merchant.feature.account.AccountScreensKt.AccountListScreen((java.util.List) this.content, this.onSelect, this.onBack, (P4.a_2) this.state, (me.torrilix.merchant.feature.account.AccountViewModel) this.viewModel, it, $dirty);
                return B4.q_2.a;
            case 1:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                me.torrilix.merchant.feature.appointments.AppointmentsScreenKt.AppointmentsScreen(this.onSelect, this.onBack, (P4.a_2) this.state, (P4.a_2) this.content, (me.torrilix.merchant.feature.appointments.AppointmentsViewModel) this.viewModel, composer, $dirty);
                return B4.q_2.a;
            case 2:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                me.torrilix.merchant.feature.callback.CallbackScreenKt.FlowSection((me.torrilix.merchant.feature.callback.CallbackFlowState) this.content, this.onSelect, this.onBack, (P4.a_2) this.state, (P4.g_2) this.viewModel, $composer, $dirty);
                return B4.q_2.a;
            // Every mode from 3 up lands here, so only the third constructor should produce these
            // modes.
            default:
                androidx.compose.runtime.Composer it2 = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                me.torrilix.merchant.feature.catalog.PageScreenKt.PageContent((java.lang.String) this.content, this.onBack, (P4.e_2) this.state, this.onSelect, (P4.c_2) this.viewModel, it2, $dirty);
                return B4.q_2.a;
        }
    }
}
