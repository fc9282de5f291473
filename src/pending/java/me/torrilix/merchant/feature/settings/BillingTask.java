/*
 * A Function0 that drives the billing view model. Variant 0 starts loading in a coroutine, and any
 * other variant calls checkout directly.
 */
package me.torrilix.merchant.feature.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;



import androidx.lifecycle.ViewModelKt;


// Lambda class; variant 0 starts the billing load, any other variant starts checkout.
public final class BillingTask implements Function0 {
    public final int variant;
    public final BillingViewModel viewModel;

    public BillingTask(BillingViewModel viewModel, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
                switch (this.variant) { case 0:
        {
        // launch returns as soon as the coroutine is scheduled, so invoke comes back before the
        // load completes. The coroutine belongs to viewModelScope and is cancelled along with it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BillingViewModel$load$1(this.viewModel, null));
        return Unit.INSTANCE;
    }
 default: 
 {
        // Unlike the load branch, checkout runs synchronously on the calling thread, inside invoke
        // itself.
        this.viewModel.checkout();
        return Unit.INSTANCE;
    }
 }
 }

}
