/*
 * A no-argument Kotlin callback that calls reload on the AnalyticsViewModel it was built with each
 * time it is invoked, then returns Unit.
 */
package me.torrilix.merchant.feature.analytics;

import kotlin.jvm.functions.Function0;



public final class ViewModelResetAction implements Function0 {
    public final AnalyticsViewModel viewModel;

    public ViewModelResetAction(AnalyticsViewModel analyticsViewModel) {
        this.viewModel = analyticsViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.reload();
        return kotlin.Unit.INSTANCE;
    }
}
