/*
 * Sign-in button handler. It refuses to start while a sign-in is running and needs the context to
 * be an Activity that is not finishing. Otherwise it flags loading, clears the old error and
 * launches the sign-in coroutine in the given scope, passing the view model, the activity, the
 * success callback and both states.
 */
package me.torrilix.merchant.feature.customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

public final class SignInClickAction implements Function0 {

    public final Context context;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState error;
    public final CustomerSignInViewModel viewModel;
    public final Function0 onSuccess;

    public SignInClickAction(Context context, CoroutineScope scope, MutableState loading, MutableState error, CustomerSignInViewModel viewModel, Function0 onSuccess) {
        this.context = context;
        this.scope = scope;
        this.loading = loading;
        this.error = error;
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        // Ignore taps while a sign-in is already running
        if (((Boolean) this.loading.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        Context context = this.context;
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // A non-Activity context, such as an application context, or a finishing Activity gets the
        // error message instead, and loading is left untouched so the user can tap again.
        if (activity == null || activity.isFinishing()) {
            this.error.setValue("Couldn't start sign-in. Please try again.");
        } else {
            // Loading is set before the launch, so a tap that arrives while the coroutine runs
            // hits the guard above.
            this.loading.setValue(Boolean.TRUE);
            this.error.setValue(null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CustomerSignInScreenKt$CustomerSignInScreen$signIn$1(this.viewModel, activity, this.onSuccess, this.error, this.loading, null));
        }
        return Unit.INSTANCE;
    }

}
