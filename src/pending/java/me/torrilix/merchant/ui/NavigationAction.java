/*
 * Maps a fixed integer mode to one navigation step, run every time invoke is called. A step either
 * pops the back stack, navigates to a fixed route string, or passes a freshly built NavigateAction
 * or ModelMapper, together with a route, to the controller's m. The controller and mode are set
 * once in the constructor, so an instance repeats the same step on every call. Case 13 also writes
 * a flag into the previous entry's saved state before popping.
 */
package me.torrilix.merchant.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;





import me.torrilix.merchant.feature.catalog.ModelMapper;

/**
 * The mode picks one fixed step. Modes 3, 7, 10 and 14 go to "login" with NavigateAction modes 14,
 * 17, 18 and 19 respectively, and unlisted modes call p().
 */
public final class NavigationAction implements Function0 {
    /**
     * Modes 0, 1, 2, 4, 6, 9, 12 and 16 share default's plain popBackStack, so these cases behave
     * the same as any out-of-range value.
     */
    public final int mode;
    public final NavHostController navController;

    public NavigationAction(final NavHostController navController, final int mode) {
        this.mode = mode;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                // Any mode without its own case lands here, including negative values and values
                // above 16.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 16: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 15: {
                // Unlike the m calls below, this navigates straight to the route with no extra
                // argument.
                this.navController.navigate("support/new");
                return Unit.INSTANCE;
            }
            case 14: {
                // A new NavigateAction is built on each call, bound to this same controller.
                this.navController.m(new NavigateAction(this.navController, 19), "login");
                return Unit.INSTANCE;
            }
            case 13: {
                // ticket_created is written on the entry that i() returns before p() runs. If the
                // entry or its value is null, the write is skipped but p() still runs.
                final NavBackStackEntry entry = this.navController.getPreviousBackStackEntry();
                // The previous entry must be read before popBackStack, because after popping it
                // becomes the current entry and getPreviousBackStackEntry would return the one
                // below it.
                if (entry != null) {
                    final SavedStateHandle value = entry.getSavedStateHandle();
                    if (value != null) {
                        // The flag lands on the screen being returned to, which can read it from
                        // its SavedStateHandle once it is current again.
                        value.set("ticket_created", Boolean.TRUE);
                    }
                }
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 12: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 11: {
                this.navController.navigate("create-ticket");
                return Unit.INSTANCE;
            }
            case 10: {
                this.navController.m(new NavigateAction(this.navController, 18), "login");
                return Unit.INSTANCE;
            }
            case 9: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 8: {
                // Unlike the login cases, the ModelMapper passed here gets no controller, only its
                // number.
                this.navController.m(new ModelMapper(28), "customer-login");
                return Unit.INSTANCE;
            }
            case 7: {
                this.navController.m(new NavigateAction(this.navController, 17), "login");
                return Unit.INSTANCE;
            }
            case 6: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 5: {
                this.navController.m(new ModelMapper(26), "customer-home");
                return Unit.INSTANCE;
            }
            case 4: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 3: {
                this.navController.m(new NavigateAction(this.navController, 14), "login");
                return Unit.INSTANCE;
            }
            case 2: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 0: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
