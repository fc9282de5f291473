/*
 * A Function0 that starts the sales view model's two loads. Each invoke launches two independent
 * coroutines in the view model's viewModelScope, so both are cancelled when that view model is
 * cleared. The variant value does not change the behaviour, because both branches run identical
 * code.
 */
package me.torrilix.merchant.feature.sales;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;



import androidx.lifecycle.ViewModelKt;


// Lambda class; both variants start the sales load and the secret load in the view model's scope.
public final class SalesLoadTask implements Function0 {
    public final int variant;
    public final SalesViewModel viewModel;

    public SalesLoadTask(SalesViewModel viewModel, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
                switch (this.variant) { case 0:
        {
        // The two launches return immediately and run concurrently with each other. Nothing orders
        // when load and loadSecret finish, so either may complete first. Invoking the task again
        // starts another pair alongside any still running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SalesViewModel$load$1(this.viewModel, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SalesViewModel$loadSecret$1(this.viewModel, null));
        return Unit.INSTANCE;
    }
 // This branch repeats the case 0 body line for line, so every variant value produces the same
 // pair of launches.
 default: 
 {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SalesViewModel$load$1(this.viewModel, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SalesViewModel$loadSecret$1(this.viewModel, null));
        return Unit.INSTANCE;
    }
 }
 }

}
