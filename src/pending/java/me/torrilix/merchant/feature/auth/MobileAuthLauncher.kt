/*
 * Starts the browser sign-in. When the context is a live Activity, it creates a fresh random login
 * id, stores it, resets browserOpened, opens the auth URL for that id in a Custom Tab, and starts
 * startMobilePolling for the same id, keeping the Job in pollJob. Otherwise it clears the loading
 * flag, sets an error and returns the phase to ONBOARDING.
 */
package me.torrilix.merchant.feature.auth

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID
import me.torrilix.merchant.core.network.NetworkModule

internal class MobileAuthLauncher(
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val phase: MutableState<LoginPhase>,
    private val loginId: MutableState<String?>,
    private val browserOpened: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val pollJob: MutableState<Job?>,
    private val viewModel: LoginViewModel,
    private val onCancel: () -> Unit,
    private val pollCount: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // A context that is not an Activity, such as an application context, fails this cast and
        // takes the error branch.
        val activity = context as? Activity
        if (activity == null || activity.isFinishing) {
            isLoading.value = false
            errorMessage.value = "Couldn't open the browser. Please try again."
            phase.value = LoginPhase.ONBOARDING
        } else {
            // Each launch gets a new random id, so the URL and the poll both belong to this
            // attempt only.
            val id = UUID.randomUUID().toString()
            loginId.value = id
            browserOpened.value = false
            // Must match the URL built by LoginViewModel.browserLoginUrl.
            val loginUrl = "${NetworkModule.BASE_URL}auth/google?mobile_app=1&login_id=$id"
            val customTabs = CustomTabsIntent.Builder().build()
            customTabs.intent.data = Uri.parse(loginUrl)
            // The browser opens before polling starts.
            activity.startActivity(customTabs.intent, customTabs.startAnimationBundle)
            // Replace any earlier poll with one for the new login id.
            pollJob.value?.cancel()
            pollJob.value = scope.launch {
                startMobilePolling(
                    viewModel, id, browserOpened, scope, loginId,
                    pollJob, onCancel, phase, pollCount, errorMessage,
                )
            }
        }
    }
}
