/*
 * A Function0 that calls exactly one ExportsViewModel action each time it is invoked. Only variant
 * 0 triggers exportNow.
 */
package me.torrilix.merchant.feature.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



// Lambda class; the variant selects which export action runs.
public final class ExportsActionTask implements Function0 {
    public final int variant;
    public final ExportsViewModel viewModel;

    public ExportsActionTask(ExportsViewModel viewModel, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
                switch (this.variant) { case 0:
        {
        this.viewModel.exportNow();
        return Unit.INSTANCE;
    }
 // Every other variant value, negative ones included, reaches this branch and calls
 // createSchedule. It returns Unit.INSTANCE because Function0 must produce an Object.
 default: 
 {
        this.viewModel.createSchedule();
        return Unit.INSTANCE;
    }
 }
 }

}
