package me.torrilix.merchant.feature.sales;

import B4.q_2;

import Z4.C_2;

import androidx.lifecycle.ViewModelKt;

import P4.a_2;

// Lambda class; both variants start the sales load and the secret load in the view model's scope.
public final class SalesLoadTask implements a_2 {
    /**
     * Any variant other than 0 takes the default branch, and both branches do the same work.
     */
    public final int variant;
    public final SalesViewModel viewModel;

    public SalesLoadTask(SalesViewModel viewModel, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
                // The loads are tied to the view model's scope, so clearing the view model cancels
                // them.
                switch (this.variant) { case 0:
        {
        C_2.u(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SalesViewModel$load$1(this.viewModel, null), 3);
        C_2.u(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SalesViewModel$loadSecret$1(this.viewModel, null), 3);
        return q_2.a;
    }
 default: 
 {
        C_2.u(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SalesViewModel$load$1(this.viewModel, null), 3);
        C_2.u(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SalesViewModel$loadSecret$1(this.viewModel, null), 3);
        return q_2.a;
    }
 }
 }

}
