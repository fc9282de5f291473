/*
 * Finish handler for the create-page flow. At press time it reads createdPageId from the current
 * OnboardingUiState and launches a finishToPage coroutine in the view model's scope with that id.
 */
package me.torrilix.merchant.feature.onboarding;

import kotlinx.coroutines.BuildersKt;


import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishToPageAction implements Function0 {
    public final CreatePageViewModel $viewModel;
    public final Function0 $onBack;
    public final State $uiState;

    public FinishToPageAction(CreatePageViewModel createPageViewModel, Function0 onBack, State uiState) {
        this.$viewModel = createPageViewModel;
        this.$onBack = onBack;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // Opens the created page when one exists, otherwise hands off to onBack.
        String pageId = ((OnboardingUiState) this.$uiState.getValue()).getCreatedPageId();
        // Only null takes the onBack path. An empty string still counts as a created page.
        if (pageId != null) {
            CreatePageViewModel createPageViewModel = this.$viewModel;
            // The id is passed into the coroutine when it is created, so a later change to the UI
            // state does not change which page this run finishes to.
            BuildersKt.launch(ViewModelKt.getViewModelScope(createPageViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreatePageViewModel$finishToPage$1(createPageViewModel, pageId, null));
        } else {
            this.$onBack.invoke();
        }
        return Unit.INSTANCE;
    }
}
