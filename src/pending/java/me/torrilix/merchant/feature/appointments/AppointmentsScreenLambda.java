package me.torrilix.merchant.feature.appointments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.b0_2;

import B4.q_2;
import P4.a_2;
import P4.c_2;
import P4.e_2;
import me.torrilix.merchant.core.update.ReleaseInfo;
import me.torrilix.merchant.feature.catalog.EditableProduct;
import me.torrilix.merchant.feature.catalog.PageEditViewModel;
import me.torrilix.merchant.feature.catalog.PageScreenKt;
import me.torrilix.merchant.feature.onboarding.CreatePageScreenKt;
import me.torrilix.merchant.feature.onboarding.CreatePageViewModel;
import me.torrilix.merchant.feature.sales.SalesScreensKt;
import me.torrilix.merchant.feature.sales.SalesViewModel;
import me.torrilix.merchant.feature.setup.CreateTicketScreenKt;
import me.torrilix.merchant.feature.support.SupportScreensKt;
import me.torrilix.merchant.feature.support.SupportViewModel;
import me.torrilix.merchant.feature.update.UpdateScreenKt;
import me.torrilix.merchant.feature.update.UpdateUiState;

/** Recomposition lambda that re-invokes one of several screen composables, picked by {@code selector}. */
public final class AppointmentsScreenLambda implements e_2 {
    /**
     * Chooses the screen in invoke. Selectors 0 to 7 each have a case. Every other value falls to
     * the update screen, including the 8 set by the ReleaseInfo constructor.
     */
    public final int selector;
    /**
     * The four Object slots are positional, not named by role. Each case casts them to its own
     * screen's parameter types, so a wrong layout fails with ClassCastException only when invoke
     * runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object onAction;
    public final Object viewModel;
    /**
     * Changed mask of the composable that built this lambda. invoke passes it on with bit 0 set.
     */
    public final int flags;

    public AppointmentsScreenLambda(Object firstArg, Object secondArg, Object onAction, Object viewModel, int flags, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.onAction = onAction;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (selector) {
            case 0: {
                // The first argument must be the Composer. The second is unboxed below and the
                // value dropped, so a null or non-Number second argument throws before the screen
                // runs.
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // Sets the lowest bit of the saved mask before the runtime adjusts it. For
                // example, flags 6 becomes 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppointmentsViewModel model = (AppointmentsViewModel) this.viewModel;
                a_2 onAction = (a_2) this.onAction;
                AppointmentDetailScreenKt.AppointmentDetailScreen((String) this.firstArg, (a_2) this.secondArg, onAction, model, composer, changed);
                return q_2.a;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CalendarViewModel model = (CalendarViewModel) this.viewModel;
                a_2 onAction = (a_2) this.onAction;
                // secondArg goes first as a_2 and firstArg second as c_2, which is the layout the
                // a_2/c_2 constructor fills.
                CalendarScreenKt.CalendarScreen((a_2) this.secondArg, (c_2) this.firstArg, onAction, model, composer, changed);
                return q_2.a;
            }
            case 2: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here onAction holds a SnapshotStateList and viewModel holds a c_2, as the
                // EditableProduct constructor stores them.
                PageScreenKt.ProductEditor((EditableProduct) this.firstArg, (SnapshotStateList) this.onAction, (a_2) this.secondArg, (c_2) this.viewModel, composer, changed);
                return q_2.a;
            }
            case 3: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PageScreenKt.PageEditScreen((PageEditViewModel) this.firstArg, (e_2) this.secondArg, (c_2) this.onAction, (c_2) this.viewModel, composer, changed);
                return q_2.a;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CreatePageViewModel model = (CreatePageViewModel) this.viewModel;
                a_2 onAction = (a_2) this.onAction;
                CreatePageScreenKt.CreatePageScreen((a_2) this.secondArg, (c_2) this.firstArg, onAction, model, composer, changed);
                return q_2.a;
            }
            case 5: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SalesViewModel model = (SalesViewModel) this.viewModel;
                a_2 onAction = (a_2) this.onAction;
                SalesScreensKt.SalesDetailScreen((String) this.firstArg, (a_2) this.secondArg, onAction, model, composer, changed);
                return q_2.a;
            }
            case 6: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CreateTicketScreenKt.CreateTicketScreen((String) this.firstArg, (String) this.secondArg, (String) this.onAction, (c_2) this.viewModel, composer, changed);
                return q_2.a;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SupportViewModel model = (SupportViewModel) this.viewModel;
                a_2 onAction = (a_2) this.onAction;
                SupportScreensKt.SupportDetailScreen((String) this.firstArg, (a_2) this.secondArg, onAction, model, composer, changed);
                return q_2.a;
            }
            default: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here viewModel holds the UpdateUiState and both callbacks sit in secondArg and
                // onAction.
                UpdateScreenKt.UpdateScreen((ReleaseInfo) this.firstArg, (UpdateUiState) this.viewModel, (a_2) this.secondArg, (a_2) this.onAction, composer, changed);
                return q_2.a;
            }
        }
    }

    /**
     * Fixes the selector to 8, which has no case of its own and so reaches the default branch.
     */
    public AppointmentsScreenLambda(ReleaseInfo releaseInfo, UpdateUiState uiState, a_2 action, a_2 secondAction, int flags) {
        this.selector = 8;
        this.firstArg = releaseInfo;
        this.viewModel = uiState;
        this.secondArg = action;
        this.onAction = secondAction;
        this.flags = flags;
    }

    public AppointmentsScreenLambda(EditableProduct editableProduct, SnapshotStateList snapshotStateList, a_2 action, c_2 callback, int flags) {
        this.selector = 2;
        this.firstArg = editableProduct;
        this.onAction = snapshotStateList;
        this.secondArg = action;
        this.viewModel = callback;
        this.flags = flags;
    }

    /**
     * Stores the first a_2 in secondArg and the c_2 in firstArg, the layout cases 1 and 4 read.
     * Any other selector casts a slot to a type this constructor cannot supply.
     */
    public AppointmentsScreenLambda(a_2 action, c_2 callback, a_2 secondAction, b0_2 model, int flags, int selector) {
        this.selector = selector;
        this.secondArg = action;
        this.firstArg = callback;
        this.onAction = secondAction;
        this.viewModel = model;
        this.flags = flags;
    }
}
