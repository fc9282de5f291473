/*
 * Lets Compose restart any of nine screens or editors by replaying the arguments captured when the
 * lambda was built. Four generic slots, firstArg, secondArg, onAction and viewModel, hold
 * differently typed values per selector, and invoke casts each slot to what that screen's function
 * takes, so the constructor used and the selector must agree. Each case passes the Composer from
 * arg1 and a changed mask made from flags with bit 0 set. A slot of the wrong type fails with
 * ClassCastException only when invoke runs, not when the lambda is built.
 */
package me.torrilix.merchant.feature.appointments;

import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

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
public final class AppointmentsScreenLambda implements Function2 {
    /**
     * Chooses the screen: 0 appointment detail, 1 calendar, 2 product editor, 3 page editing, 4
     * page creation, 5 sales detail, 6 ticket creation, 7 support detail, and any other value the
     * update screen.
     */
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Despite the name, this slot holds a SnapshotStateList for selector 2 and a String for 6. For
     * the other selectors it holds a callback, either Function0 or Function1.
     */
    public final Object onAction;
    /**
     * Holds a view model for selectors 0, 1, 4, 5 and 7, a Function1 for 2, 3 and 6, and an
     * UpdateUiState for the default case.
     */
    public final Object viewModel;
    /**
     * The caller's changed mask. Each invoke sets bit 0 and passes the result through
     * updateChangedFlags before handing it on.
     */
    public final int flags;

    /**
     * Fits selectors whose slot types have no dedicated constructor, such as 3 (PageEditViewModel,
     * Function2, Function1, Function1) or 6 (three Strings and a Function1). Nothing is checked
     * here, so the stored types must match what the chosen case casts.
     */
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
        // Every case first checks arg2 as a non-null Number, then builds the changed mask, then
        // casts the slots; for example, flags of 0 become 1 before updateChangedFlags.
        switch (selector) {
            case 0: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // In case 0, firstArg is a String, secondArg and onAction are Function0 callbacks,
                // and viewModel is an AppointmentsViewModel.
                AppointmentsViewModel model = (AppointmentsViewModel) this.viewModel;
                Function0 onAction = (Function0) this.onAction;
                AppointmentDetailScreenKt.AppointmentDetailScreen((String) this.firstArg, (Function0) this.secondArg, onAction, model, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CalendarViewModel model = (CalendarViewModel) this.viewModel;
                Function0 onAction = (Function0) this.onAction;
                // secondArg goes first as Function0 and firstArg second as Function1, which is the layout the
                // Function0/Function1 constructor fills.
                CalendarScreenKt.CalendarScreen((Function0) this.secondArg, (Function1) this.firstArg, onAction, model, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here onAction holds a SnapshotStateList and viewModel holds a Function1, as the
                // EditableProduct constructor stores them.
                PageScreenKt.ProductEditor((EditableProduct) this.firstArg, (SnapshotStateList) this.onAction, (Function0) this.secondArg, (Function1) this.viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 3 is the only one whose first argument is a view model, and it reads it
                // from firstArg rather than viewModel.
                PageScreenKt.PageEditScreen((PageEditViewModel) this.firstArg, (Function2) this.secondArg, (Function1) this.onAction, (Function1) this.viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 4 passes its slots in the same order as case 1, only to CreatePageScreen
                // with a CreatePageViewModel.
                CreatePageViewModel model = (CreatePageViewModel) this.viewModel;
                Function0 onAction = (Function0) this.onAction;
                CreatePageScreenKt.CreatePageScreen((Function0) this.secondArg, (Function1) this.firstArg, onAction, model, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Cases 5 and 7 follow the case 0 layout: a String, two Function0 callbacks, and a
                // view model of the feature's own type.
                SalesViewModel model = (SalesViewModel) this.viewModel;
                Function0 onAction = (Function0) this.onAction;
                SalesScreensKt.SalesDetailScreen((String) this.firstArg, (Function0) this.secondArg, onAction, model, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 6 needs three Strings in firstArg, secondArg and onAction, plus a Function1
                // in viewModel.
                CreateTicketScreenKt.CreateTicketScreen((String) this.firstArg, (String) this.secondArg, (String) this.onAction, (Function1) this.viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SupportViewModel model = (SupportViewModel) this.viewModel;
                Function0 onAction = (Function0) this.onAction;
                SupportScreensKt.SupportDetailScreen((String) this.firstArg, (Function0) this.secondArg, onAction, model, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Reached by selector 8 from the ReleaseInfo constructor and by any value outside
                // 0 to 7. UpdateScreen takes the state second, ahead of both callbacks.
                UpdateScreenKt.UpdateScreen((ReleaseInfo) this.firstArg, (UpdateUiState) this.viewModel, (Function0) this.secondArg, (Function0) this.onAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public AppointmentsScreenLambda(ReleaseInfo releaseInfo, UpdateUiState uiState, Function0 action, Function0 secondAction, int flags) {
        // Fixes selector 8, which no case names, so invoke falls to the default branch and draws
        // UpdateScreen.
        this.selector = 8;
        this.firstArg = releaseInfo;
        this.viewModel = uiState;
        this.secondArg = action;
        this.onAction = secondAction;
        this.flags = flags;
    }

    public AppointmentsScreenLambda(EditableProduct editableProduct, SnapshotStateList snapshotStateList, Function0 action, Function1 callback, int flags) {
        // Fixes selector 2, and secondArg takes the Function0 that ProductEditor receives third.
        this.selector = 2;
        this.firstArg = editableProduct;
        this.onAction = snapshotStateList;
        this.secondArg = action;
        this.viewModel = callback;
        this.flags = flags;
    }

    /**
     * Stores the first Function0 in secondArg and the Function1 in firstArg, the layout cases 1 and 4 read.
     * Any other selector casts a slot to a type this constructor cannot supply.
     */
    public AppointmentsScreenLambda(Function0 action, Function1 callback, Function0 secondAction, ViewModel model, int flags, int selector) {
        this.selector = selector;
        this.secondArg = action;
        this.firstArg = callback;
        this.onAction = secondAction;
        this.viewModel = model;
        this.flags = flags;
    }
}
