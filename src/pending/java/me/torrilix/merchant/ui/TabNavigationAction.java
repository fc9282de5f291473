/*
 * Navigates to a tab's route when invoked, reading the route from the Tab each time rather than at
 * construction.
 */
package me.torrilix.merchant.ui;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;




public final class TabNavigationAction implements Function0 {
    public final NavHostController navController;
    public final Tab tab;

    public TabNavigationAction(final NavHostController navController, final Tab tab) {
        this.navController = navController;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        final String route = this.tab.getRoute();
        // Calls m with a NavigateAction built from this controller and 1, together with the route
        // read just above.
        this.navController.m(new NavigateAction(this.navController, 1), route);
        return Unit.INSTANCE;
    }
}
