package me.torrilix.merchant.feature.setup;

import B4.q_2;

import Z4.C_2;

import androidx.lifecycle.V_2;

import P4.a_2;

public final class SetupViewModelActions implements a_2 {
    public final int $action;
    public final SetupViewModel viewModel;

    public SetupViewModelActions(SetupViewModel viewModel, int action) {
        this.$action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$action) {
            case 0:
                SetupViewModel setupViewModel = this.viewModel;
                // Throws NullPointerException here if the view model is null, before anything else
                // runs.
                setupViewModel.getClass();
                C_2.u(V_2.i(setupViewModel), null, null, new SetupViewModel$logout$1(setupViewModel, null), 3);
                break;
            case 1:
                this.viewModel.refresh();
                break;
            case 2:
                this.viewModel.clearError();
                break;
            // Unknown action codes behave like 2 and only clear the error.
            default:
                this.viewModel.clearError();
                break;
        }
        return q_2.a;
    }
}
