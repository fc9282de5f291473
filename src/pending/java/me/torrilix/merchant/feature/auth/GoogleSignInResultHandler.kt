/*
 * An activity-result callback for the Google sign-in launch. Each result starts a coroutine in the
 * given scope that runs signInWithGoogle with the screen's shared state holders: loading flag,
 * phase, login id, browser flag, error text and retry action, along with the cancel callback.
 * Those states are updated inside signInWithGoogle, not by this class.
 */
package me.torrilix.merchant.feature.auth

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GoogleSignInResultHandler(
    private val scope: CoroutineScope,
    private val viewModel: LoginViewModel,
    private val isLoading: MutableState<Boolean>,
    private val phase: MutableState<LoginPhase>,
    private val loginId: MutableState<String?>,
    private val browserOpened: MutableState<Boolean>,
    private val context: Context,
    private val onCancel: () -> Unit,
    private val errorMessage: MutableState<String?>,
    private val onRetry: MutableState<(() -> Unit)?>,
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        // launch returns at once and the sign-in runs in scope, so cancelling that scope also
        // cancels a sign-in that is in progress.
        scope.launch {
            signInWithGoogle(
                viewModel = viewModel,
                isLoading = isLoading,
                phase = phase,
                loginId = loginId,
                browserOpened = browserOpened,
                context = context,
                onCancel = onCancel,
                errorMessage = errorMessage,
                onRetry = onRetry,
            )
        }
    }
}
