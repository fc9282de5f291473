package me.torrilix.merchant.ui;

import B4.q_2;

import E1.L_2;

import P4.a_2;

public final class TabNavigationAction implements a_2 {
    public final L_2 navController;
    public final Tab tab;

    public TabNavigationAction(final L_2 navController, final Tab tab) {
        this.navController = navController;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        // The route is read from the tab on every call, so a changed route takes effect on the
        // next call.
        final String route = this.tab.getRoute();
        this.navController.m(new NavigateAction(this.navController, 1), route);
        return q_2.a;
    }
}
