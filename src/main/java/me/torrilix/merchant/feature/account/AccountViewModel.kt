/*
 * Backs the account screen with one AccountUiState flow that repository calls update, plus two
 * one-shot event flows for sign-out and for the billing checkout URL. Creating the view model
 * starts the identity load. Key writes go through keyAction, which rejects overlapping writes via
 * actionInFlight and, on success, reloads the infra-key rows. Every AccountResult is mapped the
 * same way: Ok stores its data, Unauthorized sets the unauthorized flag, and Error stores a
 * message. Identity loads and infra-key loads share isLoading, so whichever finishes last decides
 * it.
 */
package me.torrilix.merchant.feature.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.torrilix.merchant.core.auth.AuthManager

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val repository: AccountRepository,
    private val authManager: AuthManager,
) : ViewModel() {

    /**
     * Starts with isLoading true, so the first collected state already shows loading before the
     * init coroutine runs.
     */
    private val _state = MutableStateFlow(AccountUiState(isLoading = true))
    val state: StateFlow<AccountUiState> = _state.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is dropped; the one-slot
     * buffer only lets tryEmit succeed without suspending when a collector is slow.
     */
    private val _loggedOut = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val loggedOut: SharedFlow<Unit> = _loggedOut.asSharedFlow()

    private val _checkoutUrl = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val checkoutUrl: SharedFlow<String> = _checkoutUrl.asSharedFlow()

    init {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            // Identity failures go to error, while key and list failures go to actionError, so the
            // two kinds of message stay apart.
            when (val r = repository.identity()) {
                is AccountResult.Ok -> _state.update { it.copy(isLoading = false, me = r.data, unauthorized = false) }
                AccountResult.Unauthorized -> _state.update { it.copy(isLoading = false, unauthorized = true) }
                is AccountResult.Error -> _state.update { it.copy(isLoading = false, error = r.message) }
            }
        }
    }

    /**
     * Run an infra-key write action, then refresh the infra-keys list.
     */
    fun keyAction(call: suspend () -> AccountResult<*>, notice: String) {
        // A call made while a write is running is dropped silently, with no notice or error shown.
        if (_state.value.actionInFlight) return
        viewModelScope.launch {
            // Clears the last notice and error so the UI shows only this action's outcome.
            _state.update { it.copy(actionInFlight = true, actionError = null, actionNotice = null) }
            when (val r = call()) {
                is AccountResult.Ok -> {
                    // actionInFlight is cleared before the reload starts, so a new write may begin
                    // while the list is still refreshing.
                    _state.update { it.copy(actionInFlight = false, actionNotice = notice) }
                    // Reload the server's view of connected keys (refresh after a write).
                    viewModelScope.launch {
                        // Same steps as loadInfraKeys, run as its own coroutine after a successful
                        // write.
                        _state.update { it.copy(isLoading = true, actionError = null) }
                        when (val g = repository.infraKeys()) {
                            is AccountResult.Ok -> _state.update { it.copy(isLoading = false, infraRows = g.data) }
                            AccountResult.Unauthorized -> _state.update { it.copy(isLoading = false, unauthorized = true) }
                            is AccountResult.Error -> _state.update { it.copy(isLoading = false, actionError = g.message) }
                        }
                    }
                }
                // On Unauthorized or Error no notice is set, so the caller's notice appears only
                // after success.
                AccountResult.Unauthorized -> _state.update { it.copy(actionInFlight = false, unauthorized = true) }
                is AccountResult.Error -> _state.update { it.copy(actionInFlight = false, actionError = r.message) }
            }
        }
    }

    /**
     * These only build the request; nothing reaches the repository until keyAction invokes the
     * lambda.
     */
    fun connectKeyRequest(provider: String, value: String): suspend () -> AccountResult<*> = { repository.connectKey(provider, value) }
    fun verifyKeyRequest(provider: String): suspend () -> AccountResult<*> = { repository.verifyKey(provider) }
    fun disconnectKeyRequest(provider: String): suspend () -> AccountResult<*> = { repository.disconnectKey(provider) }
    /**
     * Same as keyAction, taking a lambda from the factories above.
     */
    fun performKeyAction(request: suspend () -> AccountResult<*>, feedback: String) = keyAction(request, feedback)

    /** Loads the provider keys' state. */
    fun loadInfraKeys() {
        viewModelScope.launch {
            // Reload failures land in actionError, not error.
            _state.update { it.copy(isLoading = true, actionError = null) }
            when (val g = repository.infraKeys()) {
                is AccountResult.Ok -> _state.update { it.copy(isLoading = false, infraRows = g.data) }
                AccountResult.Unauthorized -> _state.update { it.copy(isLoading = false, unauthorized = true) }
                is AccountResult.Error -> _state.update { it.copy(isLoading = false, actionError = g.message) }
            }
        }
    }

    /**
     * connectKey, disconnectKey and verifyKey all pass through the same in-flight guard and
     * reload.
     */
    fun connectKey(provider: String, apiKey: String, notice: String) {
        keyAction({ repository.connectKey(provider, apiKey) }, notice)
    }

    fun disconnectKey(provider: String, notice: String) {
        keyAction({ repository.disconnectKey(provider) }, notice)
    }

    fun verifyKey(provider: String, notice: String) {
        keyAction({ repository.verifyKey(provider) }, notice)
    }

    fun loadTransactions() {
        viewModelScope.launch {
            // Sets no loading flag and clears no earlier error, so a stale actionError stays until
            // replaced.
            when (val r = repository.transactions()) {
                is AccountResult.Ok -> _state.update { it.copy(transactions = r.data) }
                AccountResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
                is AccountResult.Error -> _state.update { it.copy(actionError = r.message) }
            }
        }
    }

    /** Sign out and emit a one-time logged-out event. */
    fun logout() {
        viewModelScope.launch {
            authManager.logout()
            // Runs only after authManager.logout() returns.
            _loggedOut.tryEmit(Unit)
        }
    }

    /**
     * Billing checkout: fetches the hosted checkout URL from the server and hands it
     * out as a one-time event.
     */
    fun startBillingCheckout() {
        viewModelScope.launch {
            // The URL is emitted, not stored in state, so a re-collected state never reopens
            // checkout.
            _state.update { it.copy(actionError = null) }
            when (val r = repository.billingCheckoutUrl()) {
                is AccountResult.Ok -> _checkoutUrl.tryEmit(r.data)
                AccountResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
                is AccountResult.Error -> _state.update { it.copy(actionError = r.message) }
            }
        }
    }
}
