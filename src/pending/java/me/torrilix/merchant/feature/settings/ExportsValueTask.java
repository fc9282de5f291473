package me.torrilix.merchant.feature.settings;

import B4.q_2;

import P4.a_2;

// Lambda class; the variant selects which export setting receives the value.
public final class ExportsValueTask implements a_2 {
    public final int variant;
    public final ExportsViewModel viewModel;
    /**
     * Passed to the chosen setter unchanged; this class neither checks nor trims it.
     */
    public final String value;

    public ExportsValueTask(ExportsViewModel viewModel, String value, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke() {
                // 0 sets the format and 1 sets the scope. 2 and every other value, including
                // negatives, set the frequency.
                switch (this.variant) { case 0:
        {
        this.viewModel.setFormat(this.value);
        return q_2.a;
    }
 case 1: 
 {
        this.viewModel.setScope(this.value);
        return q_2.a;
    }
 default: 
 {
        this.viewModel.setFrequency(this.value);
        return q_2.a;
    }
 }
 }

}
