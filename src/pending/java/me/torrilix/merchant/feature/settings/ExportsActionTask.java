package me.torrilix.merchant.feature.settings;

import B4.q_2;

import P4.a_2;

// Lambda class; the variant selects which export action runs.
public final class ExportsActionTask implements a_2 {
    public final int variant;
    public final ExportsViewModel viewModel;

    public ExportsActionTask(ExportsViewModel viewModel, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
                // Only 0 exports now. Every other value, negatives included, creates a schedule,
                // and both calls run synchronously within invoke().
                switch (this.variant) { case 0:
        {
        this.viewModel.exportNow();
        return q_2.a;
    }
 default: 
 {
        this.viewModel.createSchedule();
        return q_2.a;
    }
 }
 }

}
