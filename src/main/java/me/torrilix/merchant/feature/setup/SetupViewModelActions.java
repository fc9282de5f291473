/*
 * Zero-argument callback that runs one of several SetupViewModel actions, chosen by the $action
 * code fixed at construction, and always returns Unit.
 */
package me.torrilix.merchant.feature.setup;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;





public final class SetupViewModelActions implements Function0 {
    public final int $action;
    public final SetupViewModel viewModel;

    public SetupViewModelActions(SetupViewModel viewModel, int action) {
        this.$action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$action) {
            // Code 0 launches the view model's logout coroutine in its viewModelScope with the
            // default start mode and returns without waiting for it to finish.
            case 0:
                SetupViewModel setupViewModel = this.viewModel;
                setupViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(setupViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetupViewModel$logout$1(setupViewModel, null));
                break;
            // Code 1 refreshes, while code 2 and any other value both clear the error.
            case 1:
                this.viewModel.refresh();
                break;
            case 2:
                this.viewModel.clearError();
                break;
            default:
                this.viewModel.clearError();
                break;
        }
        return Unit.INSTANCE;
    }
}
