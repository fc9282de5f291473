/*
 * Calls one of six operations on a single PageEditViewModel, chosen by lambdaId. Four of them go
 * through static helpers that take the view model as an argument. Ids 1, 2 and 4 trigger a message
 * or a login-required emission, and any id above 4 or below 0 clears the search query.
 */
package me.torrilix.merchant.feature.catalog;

public final class PageEditActionLambda implements kotlin.jvm.functions.Function0 {
    public final PageEditViewModel viewModel;
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    public PageEditActionLambda(final PageEditViewModel viewModel, final int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 3 return the helper's result instead of kotlin.Unit.INSTANCE, so callers using those ids
        // get a value back.
        switch (this.lambdaId) {
            case 0: {
                return PageEditViewModel.isConfigPersisted(this.viewModel);
            }
            case 1: {
                // This is a static helper, so it receives the view model explicitly rather than
                // being called on it.
                PageEditViewModel.showSavedMessage(this.viewModel);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Ids 2 and 4 take the same steps but call different helpers, one tied to config
                // and one tied to location.
                PageEditViewModel.emitLoginRequiredFromConfig(this.viewModel);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                return PageEditViewModel.isLocationPersisted(this.viewModel);
            }
            case 4: {
                PageEditViewModel.emitLoginRequiredFromLocation(this.viewModel);
                return kotlin.Unit.INSTANCE;
            }
            // Reached by any id outside 0 to 4, for example 5 or -1.
            default: {
                this.viewModel.setSearchQuery("");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
