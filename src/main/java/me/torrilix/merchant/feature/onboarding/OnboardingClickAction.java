/*
 * One Function0 class that stands for four OnboardingViewModel click handlers, chosen by the
 * classId given at construction. Cases 0 and 1 launch the createPage and retryCreate coroutines in
 * the view model's scope, so that work is cancelled along with the view model. Case 2 retries
 * research, and any other value marks the flow as done.
 */
package me.torrilix.merchant.feature.onboarding;

import kotlinx.coroutines.BuildersKt;


import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingClickAction implements Function0 {
    public final int $r8$classId;
    public final OnboardingViewModel $viewModel;

    public OnboardingClickAction(OnboardingViewModel onboardingViewModel, int classId) {
        this.$r8$classId = classId;
        this.$viewModel = onboardingViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                OnboardingViewModel onboardingViewModel = this.$viewModel;
                // Uses an empty context and the default start mode, so the coroutine is scheduled
                // at once and invoke returns before page creation has finished.
                BuildersKt.launch(ViewModelKt.getViewModelScope(onboardingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnboardingViewModel$createPage$1(onboardingViewModel, null));
                return Unit.INSTANCE;
            }
            case 1: {
                OnboardingViewModel onboardingViewModel = this.$viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(onboardingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnboardingViewModel$retryCreate$1(onboardingViewModel, null));
                return Unit.INSTANCE;
            }
            case 2:
                this.$viewModel.retryResearch();
                return Unit.INSTANCE;
            // Any classId other than 0, 1 or 2, including a negative one, ends up here and calls
            // markDone.
            default:
                this.$viewModel.markDone();
                return Unit.INSTANCE;
        }
    }
}
