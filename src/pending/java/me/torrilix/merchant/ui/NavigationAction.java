package me.torrilix.merchant.ui;

import B4.q_2;

import E1.L_2;
import E1.k_2;

import P4.a_2;

import androidx.lifecycle.S_2;

import me.torrilix.merchant.feature.catalog.ModelMapper;

/**
 * The mode picks one fixed step. Modes 3, 7, 10 and 14 go to "login" with NavigateAction modes 14,
 * 17, 18 and 19 respectively, and unlisted modes call p().
 */
public final class NavigationAction implements a_2 {
    public final int mode;
    public final L_2 navController;

    public NavigationAction(final L_2 navController, final int mode) {
        this.mode = mode;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                this.navController.p();
                return q_2.a;
            }
            case 16: {
                this.navController.p();
                return q_2.a;
            }
            case 15: {
                L_2.o(this.navController, "support/new", null, 6);
                return q_2.a;
            }
            case 14: {
                this.navController.m(new NavigateAction(this.navController, 19), "login");
                return q_2.a;
            }
            case 13: {
                // ticket_created is written on the entry that i() returns before p() runs. If the
                // entry or its value is null, the write is skipped but p() still runs.
                final k_2 entry = this.navController.i();
                if (entry != null) {
                    final S_2 value = (S_2) entry.r.getValue();
                    if (value != null) {
                        value.d("ticket_created", Boolean.TRUE);
                    }
                }
                this.navController.p();
                return q_2.a;
            }
            case 12: {
                this.navController.p();
                return q_2.a;
            }
            case 11: {
                L_2.o(this.navController, "create-ticket", null, 6);
                return q_2.a;
            }
            case 10: {
                this.navController.m(new NavigateAction(this.navController, 18), "login");
                return q_2.a;
            }
            case 9: {
                this.navController.p();
                return q_2.a;
            }
            case 8: {
                this.navController.m(new ModelMapper(28), "customer-login");
                return q_2.a;
            }
            case 7: {
                this.navController.m(new NavigateAction(this.navController, 17), "login");
                return q_2.a;
            }
            case 6: {
                this.navController.p();
                return q_2.a;
            }
            case 5: {
                this.navController.m(new ModelMapper(26), "customer-home");
                return q_2.a;
            }
            case 4: {
                this.navController.p();
                return q_2.a;
            }
            case 3: {
                this.navController.m(new NavigateAction(this.navController, 14), "login");
                return q_2.a;
            }
            case 2: {
                this.navController.p();
                return q_2.a;
            }
            case 1: {
                this.navController.p();
                return q_2.a;
            }
            case 0: {
                this.navController.p();
                return q_2.a;
            }
        }
    }
}
