/*
 * One Function0 class that stands for four CreatePageViewModel click handlers, chosen by the
 * classId given at construction. Cases 0 and 1 launch the createPage and retryCreate coroutines in
 * the view model's scope, so that work is cancelled along with the view model. Case 2 starts
 * research, and any other value skips the step.
 */
package me.torrilix.merchant.feature.onboarding;

import kotlinx.coroutines.BuildersKt;


import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreatePageClickAction implements Function0 {
    public final int $r8$classId;
    public final CreatePageViewModel $viewModel;

    public CreatePageClickAction(CreatePageViewModel createPageViewModel, int classId) {
        this.$r8$classId = classId;
        this.$viewModel = createPageViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                CreatePageViewModel createPageViewModel = this.$viewModel;
                // Uses an empty context and the default start mode, so the coroutine is scheduled
                // at once and invoke returns before page creation has finished.
                BuildersKt.launch(ViewModelKt.getViewModelScope(createPageViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreatePageViewModel$createPage$1(createPageViewModel, null));
                return Unit.INSTANCE;
            }
            case 1: {
                CreatePageViewModel createPageViewModel = this.$viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(createPageViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreatePageViewModel$retryCreate$1(createPageViewModel, null));
                return Unit.INSTANCE;
            }
            case 2:
                this.$viewModel.startResearch();
                return Unit.INSTANCE;
            // Any classId other than 0, 1 or 2, including a negative one, ends up here and calls
            // skipStep.
            default:
                this.$viewModel.skipStep();
                return Unit.INSTANCE;
        }
    }
}
