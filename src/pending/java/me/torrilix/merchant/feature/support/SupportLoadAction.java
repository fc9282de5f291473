package me.torrilix.merchant.feature.support;

import B4.q_2;

import P4.a_2;

public final class SupportLoadAction implements a_2 {
    public final SupportViewModel viewModel;
    public final String query;

    public SupportLoadAction(final String query, final SupportViewModel viewModel) {
        this.query = query;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        final String s = this.query;
        // A null query does nothing, while an empty string is still passed to loadDetail.
        if (s != null) {
            this.viewModel.loadDetail(s);
        }
        return q_2.a;
    }
}
