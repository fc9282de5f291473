package me.torrilix.merchant.feature.settings;

import B4.q_2;

import Z4.C_2;

import androidx.lifecycle.ViewModelKt;

import P4.a_2;

// Lambda class; variant 0 starts the billing load, any other variant starts checkout.
public final class BillingTask implements a_2 {
    /**
     * Negative and large variant values also fall through to checkout.
     */
    public final int variant;
    public final BillingViewModel viewModel;

    public BillingTask(BillingViewModel viewModel, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
                // Only the load goes through the view model's scope; checkout() runs synchronously
                // inside invoke().
                switch (this.variant) { case 0:
        {
        C_2.u(ViewModelKt.getViewModelScope(this.viewModel), null, null, new BillingViewModel$load$1(this.viewModel, null), 3);
        return q_2.a;
    }
 default: 
 {
        this.viewModel.checkout();
        return q_2.a;
    }
 }
 }

}
