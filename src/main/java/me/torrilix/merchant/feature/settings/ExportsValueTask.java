/*
 * A Function0 that writes one captured string into an ExportsViewModel setting. Variant 0 sets the
 * format and variant 1 sets the scope; any other variant sets the frequency.
 */
package me.torrilix.merchant.feature.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



// Lambda class; the variant selects which export setting receives the value.
public final class ExportsValueTask implements Function0 {
    public final int variant;
    public final ExportsViewModel viewModel;
    /**
     * This value is fixed when the task is constructed. Invoking the same task repeatedly
     * therefore passes the same string each time, and a new task is needed to apply a different
     * choice.
     */
    public final String value;

    public ExportsValueTask(ExportsViewModel viewModel, String value, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke() {
                switch (this.variant) { case 0:
        {
        this.viewModel.setFormat(this.value);
        return Unit.INSTANCE;
    }
 case 1: 
 {
        this.viewModel.setScope(this.value);
        return Unit.INSTANCE;
    }
 // Variant 2 lands here, and so does any value other than 0 or 1, such as 5 or -1; all of them
 // call setFrequency.
 default: 
 {
        this.viewModel.setFrequency(this.value);
        return Unit.INSTANCE;
    }
 }
 }

}
