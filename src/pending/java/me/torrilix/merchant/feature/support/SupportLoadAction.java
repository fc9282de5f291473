/*
 * Wraps a detail load for one query string as a Function0 that can be handed to the UI.
 */
package me.torrilix.merchant.feature.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



public final class SupportLoadAction implements Function0 {
    public final SupportViewModel viewModel;
    public final String query;

    public SupportLoadAction(final String query, final SupportViewModel viewModel) {
        this.query = query;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        final String s = this.query;
        // A null query makes the call a no-op that still returns Unit, so loadDetail is only
        // reached with a non-null query.
        if (s != null) {
            this.viewModel.loadDetail(s);
        }
        return Unit.INSTANCE;
    }
}
