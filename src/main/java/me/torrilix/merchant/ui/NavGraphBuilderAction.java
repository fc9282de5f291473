/*
 * Turns one integer code into one navigation step on a NavHostController, so a single Function0
 * class can serve as many click and back handlers. The code is fixed at construction, and invoke()
 * switches on it: most codes pop the back stack, a few navigate to a string route, and three of
 * those also pass a Function1 options builder. Every branch returns Unit.INSTANCE.
 */
package me.torrilix.merchant.ui;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;




import me.torrilix.merchant.feature.catalog.ModelMapper;

public final class NavGraphBuilderAction implements Function0<Unit> {
    /**
     * Selects the branch in invoke(). Codes 0 through 28 are listed, and any other value, negative
     * ones included, falls to the default pop.
     */
    public final int mode;
    public final NavHostController navController;

    public NavGraphBuilderAction(final NavHostController navController, final int mode) {
        this.mode = mode;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        final Unit instance = Unit.INSTANCE;
        final NavHostController navController = this.navController;
        // Codes 0, 1, 2, 10, 22, 23, 24 and 26 navigate. Codes 3 to 9, 11 to 21, 25, 27 and 28
        // pop, exactly like the default. For example, mode 23 navigates to page-picker, while mode
        // 99 pops.
        switch (this.mode) {
            default: {
                // The boolean returned by popBackStack is dropped, so a pop on a stack with
                // nothing left to pop gives the caller no signal.
                navController.popBackStack();
                return instance;
            }
            case 28: {
                navController.popBackStack();
                return instance;
            }
            case 27: {
                navController.popBackStack();
                return instance;
            }
            case 26: {
                // Codes 24 and 26 lead to this same route.
                navController.navigate("onboarding/create");
                return instance;
            }
            case 25: {
                navController.popBackStack();
                return instance;
            }
            case 24: {
                navController.navigate("onboarding/create");
                return instance;
            }
            case 23: {
                navController.navigate("page-picker");
                return instance;
            }
            case 22: {
                navController.navigate("callback");
                return instance;
            }
            case 21: {
                navController.popBackStack();
                return instance;
            }
            case 20: {
                navController.popBackStack();
                return instance;
            }
            case 19: {
                navController.popBackStack();
                return instance;
            }
            case 18: {
                navController.popBackStack();
                return instance;
            }
            case 17: {
                navController.popBackStack();
                return instance;
            }
            case 16: {
                navController.popBackStack();
                return instance;
            }
            case 15: {
                navController.popBackStack();
                return instance;
            }
            case 14: {
                navController.popBackStack();
                return instance;
            }
            case 13: {
                navController.popBackStack();
                return instance;
            }
            case 12: {
                navController.popBackStack();
                return instance;
            }
            case 11: {
                navController.popBackStack();
                return instance;
            }
            case 10: {
                // The two-argument navigate takes a Function1 that is applied to the navigation
                // options builder. Code 10 passes a ModelMapper built with 22, and code 1 passes
                // one built with 20.
                navController.navigate("activity", (Function1) new ModelMapper(22));
                return instance;
            }
            case 9: {
                navController.popBackStack();
                return instance;
            }
            case 8: {
                navController.popBackStack();
                return instance;
            }
            case 7: {
                navController.popBackStack();
                return instance;
            }
            case 6: {
                navController.popBackStack();
                return instance;
            }
            case 5: {
                navController.popBackStack();
                return instance;
            }
            case 4: {
                navController.popBackStack();
                return instance;
            }
            case 3: {
                navController.popBackStack();
                return instance;
            }
            case 2: {
                navController.navigate("customer-login");
                return instance;
            }
            case 1: {
                navController.navigate("onboarding", (Function1) new ModelMapper(20));
                return instance;
            }
            case 0: {
                // Code 0 passes, as the options builder for the login route, a NavigateAction that
                // holds this same controller and was created with 0.
                navController.navigate("login", (Function1) new NavigateAction(navController, 0));
                return instance;
            }
        }
    }
}
