/*
 * Chooses the screen's starting path from the view model's signed-in flag: either verifySession is
 * launched on the given scope, or phase is set directly.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginScreenSessionCheck(
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope,
    private val onLoggedIn: () -> Unit,
    private val phase: MutableState<LoginPhase>,
    private val error: MutableState<String>,
) {
    // Verifies an existing session, or shows onboarding when there is none.
    fun run() {
        if (viewModel.isSignedIn()) {
            // run returns right after launching, so phase is not touched in this branch, and the
            // verification lives and is cancelled with scope.
            scope.launch { verifySession(viewModel, onLoggedIn, phase, error) }
        } else {
            phase.value = LoginPhase.ONBOARDING
        }
    }
}
