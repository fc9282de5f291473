/*
 * Back or continue handler for the learn screen. It reads the current LearnUiState from the
 * captured Compose State each time it is pressed, so it always acts on the latest value rather
 * than on the state at construction.
 */
package me.torrilix.merchant.feature.learn;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LearnContinueAction implements Function0 {
    public final LearnViewModel $viewModel;
    public final Function0 $onBack;
    public final State $uiState;

    public LearnContinueAction(Function0 onBack, State uiState, LearnViewModel learnViewModel) {
        this.$viewModel = learnViewModel;
        this.$onBack = onBack;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // Closes the open article if there is one, otherwise hands off to onBack.
        if (((LearnUiState) this.$uiState.getValue()).getOpenSlug() != null) {
            this.$viewModel.closeArticle();
        } else {
            this.$onBack.invoke();
        }
        // Function0 must return an Object, so the handler returns Unit.
        return Unit.INSTANCE;
    }
}
