package me.torrilix.merchant.feature.settings;

import B4.q_2;

import P4.a_2;

// Lambda class; variant 0 hides the add form, any other variant shows it.
public final class SettingsToggleTask implements a_2 {
    public final int variant;
    public final SettingsViewModel viewModel;

    public SettingsToggleTask(SettingsViewModel viewModel, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
                // Only variant 0 hides the form; 1, negative values and every other value show it.
                switch (this.variant) { case 0:
        {
        this.viewModel.setShowAddForm(false);
        return q_2.a;
    }
 default: 
 {
        this.viewModel.setShowAddForm(true);
        return q_2.a;
    }
 }
 }

}
