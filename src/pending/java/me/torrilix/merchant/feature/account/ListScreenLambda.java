/*
 * Callback shared by four screens from different features: invoke casts the stored fields to the
 * types the branch for mode expects and re-calls that screen with the given Composer and updated
 * changed flags. Mode 0 is AccountListScreen, 1 AppointmentsScreen, 2 FlowSection and any other
 * value PageContent. The constructors differ only in which mode they fix and in parameter order. A
 * field stored with the wrong type for its mode fails with ClassCastException only when invoke
 * runs, not at construction.
 */
package me.torrilix.merchant.feature.account;

public final class ListScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Typed as kotlin.Function so it can hold the Function0 that modes 0 to 2 cast to and the
     * Function2 of mode 3.
     */
    public final kotlin.Function state;
    public final int changedBits;
    /**
     * Object because each mode stores something different here: a List, a Function0, a
     * CallbackFlowState or a String.
     */
    public final Object content;
    /**
     * Also untyped: an AccountViewModel, AppointmentsViewModel, Function4 or Function1, depending
     * on mode.
     */
    public final Object viewModel;

    /**
     * Fixes mode 1 for AppointmentsScreen; here content is a Function0 and is passed fourth, after
     * state.
     */
    public ListScreenLambda(kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 state, kotlin.jvm.functions.Function0 content, me.torrilix.merchant.feature.appointments.AppointmentsViewModel viewModel, int changedBits) {
        this.mode = 1;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.state = state;
        this.content = content;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    /**
     * General constructor: the caller picks mode, and nothing checks that content and viewModel
     * match it until invoke casts them.
     */
    public ListScreenLambda(Object content, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 state, Object viewModel, int changedBits, int mode) {
        this.mode = mode;
        this.content = content;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.state = state;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    /**
     * Fixes mode 3 for PageContent. The arguments come in a different order: state holds a kotlin.jvm.functions.Function2
     * and viewModel holds a kotlin.jvm.functions.Function1.
     */
    public ListScreenLambda(java.lang.String content, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function2 state, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 viewModel, int changedBits) {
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
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Mode 0 passes content first as the list, then onSelect, onBack, state and the
                // account view model.
                me.torrilix.merchant.feature.account.AccountScreensKt.AccountListScreen((java.util.List) this.content, this.onSelect, this.onBack, (kotlin.jvm.functions.Function0) this.state, (me.torrilix.merchant.feature.account.AccountViewModel) this.viewModel, it, $dirty);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Argument order here follows the mode-1 constructor rather than the field
                // declarations: content goes fourth and viewModel last.
                me.torrilix.merchant.feature.appointments.AppointmentsScreenKt.AppointmentsScreen(this.onSelect, this.onBack, (kotlin.jvm.functions.Function0) this.state, (kotlin.jvm.functions.Function0) this.content, (me.torrilix.merchant.feature.appointments.AppointmentsViewModel) this.viewModel, composer, $dirty);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // viewModel holds the Function4 here, not a view model.
                me.torrilix.merchant.feature.callback.CallbackScreenKt.FlowSection((me.torrilix.merchant.feature.callback.CallbackFlowState) this.content, this.onSelect, this.onBack, (kotlin.jvm.functions.Function0) this.state, (kotlin.jvm.functions.Function4) this.viewModel, $composer, $dirty);
                return kotlin.Unit.INSTANCE;
            // Mode 3 from the String constructor, and any unexpected mode, lands here.
            default:
                androidx.compose.runtime.Composer it2 = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                me.torrilix.merchant.feature.catalog.PageScreenKt.PageContent((java.lang.String) this.content, this.onBack, (kotlin.jvm.functions.Function2) this.state, this.onSelect, (kotlin.jvm.functions.Function1) this.viewModel, it2, $dirty);
                return kotlin.Unit.INSTANCE;
        }
    }
}
