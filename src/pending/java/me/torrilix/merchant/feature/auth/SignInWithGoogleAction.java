/*
 * Starts the Google sign-in flow from a button press by launching a coroutine in the given scope,
 * then returns at once. The view model, the context, the success callback and every screen state
 * are passed to the coroutine body, which does the work. invoke itself changes no state.
 */
package me.torrilix.merchant.feature.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;



import android.content.Context;

import androidx.compose.runtime.MutableState;


public final class SignInWithGoogleAction implements Function0 {
    public final CoroutineScope scope;
    public final LoginViewModel viewModel;
    public final MutableState loadingState;
    public final MutableState phaseState;
    public final MutableState errorState;
    public final MutableState accountState;
    public final Context context;
    public final Function0 onSuccess;
    public final MutableState signInState;
    public final MutableState statusState;

    public SignInWithGoogleAction(CoroutineScope scope, LoginViewModel viewModel, MutableState loadingState, MutableState phaseState, MutableState errorState, MutableState accountState, Context context, Function0 onSuccess, MutableState signInState, MutableState statusState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.phaseState = phaseState;
        this.errorState = errorState;
        this.accountState = accountState;
        this.context = context;
        this.onSuccess = onSuccess;
        this.signInState = signInState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        MutableState loadingState = this.loadingState;
        MutableState errorState = this.errorState;
        // An empty context and default start mean the coroutine uses the scope's dispatcher and
        // job and is scheduled right away. Cancelling the scope therefore cancels the sign-in.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginScreenKt$LoginScreen$signInWithGoogle$1(this.viewModel, loadingState, this.phaseState, errorState, this.accountState, this.context, this.onSuccess, this.signInState, this.statusState, null));
        return Unit.INSTANCE;
    }
}
