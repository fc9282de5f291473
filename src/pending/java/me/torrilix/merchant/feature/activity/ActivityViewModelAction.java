package me.torrilix.merchant.feature.activity;

import B4.q_2;

public final class ActivityViewModelAction implements P4.a_2 {
    public final int kind;
    public final ActivityViewModel viewModel;

    /**
     * The view model comes before kind in this constructor.
     */
    public ActivityViewModelAction(ActivityViewModel activityViewModel, int kind) {
        this.kind = kind;
        this.viewModel = activityViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both refresh. Every other kind clears the search query to an empty string.
        switch (this.kind) {
            case 0:
                this.viewModel.refresh();
                return q_2.a;
            case 1:
                this.viewModel.refresh();
                return q_2.a;
            default:
                this.viewModel.onQueryChange("");
                return q_2.a;
        }
    }
}
