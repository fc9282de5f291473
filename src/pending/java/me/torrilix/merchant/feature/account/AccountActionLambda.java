package me.torrilix.merchant.feature.account;

public final class AccountActionLambda implements P4.a_2 {
    public final int mode;
    public final AccountViewModel viewModel;

    public AccountActionLambda(AccountViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Each call builds a new block, so repeated calls are not merged here. Mode 0 loads identity,
     * 1 logs out, and any other value starts billing checkout.
     */
    @Override
    public final Object invoke() {
        AccountViewModel it;
        switch (this.mode) {
            case 0:
                it = this.viewModel;
                Z4.C_2.u(androidx.lifecycle.V_2.i(it), null, null, new AccountViewModel$loadIdentity$1(it, null), 3);
                return B4.q_2.a;
            case 1:
                it = this.viewModel;
                Z4.C_2.u(androidx.lifecycle.V_2.i(it), null, null, new AccountViewModel$logout$1(it, null), 3);
                return B4.q_2.a;
            default:
                it = this.viewModel;
                Z4.C_2.u(androidx.lifecycle.V_2.i(it), null, null, new AccountViewModel$startBillingCheckout$1(it, null), 3);
                return B4.q_2.a;
        }
    }
}
