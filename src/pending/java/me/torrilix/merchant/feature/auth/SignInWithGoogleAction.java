package me.torrilix.merchant.feature.auth;

import B4.q_2;

import Z4.A_2;
import Z4.C_2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import P4.a_2;

/**
 * Click handler for Google sign-in. It keeps no state of its own, only references handed in by the
 * screen.
 */
public final class SignInWithGoogleAction implements a_2 {
    public final A_2 scope;
    public final LoginViewModel viewModel;
    public final MutableState loadingState;
    public final MutableState phaseState;
    public final MutableState errorState;
    public final MutableState accountState;
    public final Context context;
    public final a_2 onSuccess;
    public final MutableState signInState;
    public final MutableState statusState;

    public SignInWithGoogleAction(A_2 scope, LoginViewModel viewModel, MutableState loadingState, MutableState phaseState, MutableState errorState, MutableState accountState, Context context, a_2 onSuccess, MutableState signInState, MutableState statusState) {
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
        // Returns at once. The sign-in work runs in a block built from the captured scope, view
        // model, context, callback and every state holder.
        C_2.u(this.scope, null, null, new LoginScreenKt$LoginScreen$signInWithGoogle$1(this.viewModel, loadingState, this.phaseState, errorState, this.accountState, this.context, this.onSuccess, this.signInState, this.statusState, null), 3);
        return q_2.a;
    }
}
