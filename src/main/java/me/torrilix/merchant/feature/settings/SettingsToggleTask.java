/*
 * A Function0 that sets the settings view model's add-form visibility flag. Each invoke passes a
 * fixed boolean chosen by the variant.
 */
package me.torrilix.merchant.feature.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



// Lambda class; variant 0 hides the add form, any other variant shows it.
public final class SettingsToggleTask implements Function0 {
    public final int variant;
    public final SettingsViewModel viewModel;

    public SettingsToggleTask(SettingsViewModel viewModel, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
                switch (this.variant) { case 0:
        {
        this.viewModel.setShowAddForm(false);
        return Unit.INSTANCE;
    }
 // Any variant other than 0 lands here and shows the form; for example, variants 1, 2 and -1 all
 // pass true to setShowAddForm.
 default: 
 {
        this.viewModel.setShowAddForm(true);
        return Unit.INSTANCE;
    }
 }
 }

}
