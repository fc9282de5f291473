package me.torrilix.merchant.feature.analytics;

import runtime.Unit;

import functions.VoidAction;

public final class ViewModelResetAction implements VoidAction {
    public final AnalyticsViewModel viewModel;

    public ViewModelResetAction(AnalyticsViewModel analyticsViewModel) {
        this.viewModel = analyticsViewModel;
    }

    /**
     * Every invoke calls reload on the same view model, and nothing is debounced here.
     */
    @Override
    public final Object invoke() {
        this.viewModel.reload();
        return Unit.INSTANCE;
    }
}
