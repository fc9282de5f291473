/*
 * Turns one captured AccountViewModel action into a no-argument callback that launches the
 * matching coroutine in the view model's scope and returns Unit. The captured mode picks the
 * action on every call, and the Job from launch is dropped, so callers can neither cancel nor
 * await it.
 */
package me.torrilix.merchant.feature.account;

public final class AccountActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, so one instance always runs the same action.
     */
    public final int mode;
    public final AccountViewModel viewModel;

    public AccountActionLambda(AccountViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Each call builds a new block, so repeated calls are not merged here. Mode 0 loads identity,
     * 1 logs out, and any other value starts billing checkout.
     */
    @Override
    public final Object invoke() {
        AccountViewModel it;
        switch (this.mode) {
            case 0:
                it = this.viewModel;
                // viewModelScope ties the coroutine to the view model's lifetime, so clearing the
                // view model cancels it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(it), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccountViewModel$loadIdentity$1(it, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                it = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(it), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccountViewModel$logout$1(it, null));
                return kotlin.Unit.INSTANCE;
            // Catches every mode other than 0 and 1, including negatives, so an unexpected mode
            // still starts checkout.
            default:
                it = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(it), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccountViewModel$startBillingCheckout$1(it, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
