/*
 * Wraps a fixed ActivityViewModel action as a no-argument callback chosen by kind.
 */
package me.torrilix.merchant.feature.activity;

import kotlin.Unit;


public final class ActivityViewModelAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ActivityViewModel viewModel;

    public ActivityViewModelAction(ActivityViewModel activityViewModel, int kind) {
        this.kind = kind;
        this.viewModel = activityViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both call refresh, and any other kind clears the search; kind 2, for
        // example, sets the query to an empty string.
        switch (this.kind) {
            case 0:
                this.viewModel.refresh();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.refresh();
                return Unit.INSTANCE;
            default:
                this.viewModel.onQueryChange("");
                return Unit.INSTANCE;
        }
    }
}
