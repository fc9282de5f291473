/*
 * Runs the merchant setup screen. Profile, gateways, transactions and tickets are loaded through
 * SetupRepository into a single SetupUiState flow, and the user can add a gateway or log out. Each
 * action runs in viewModelScope and writes its result back through _state.update, so the UI only
 * observes state. An HTTP 401 becomes SessionExpiredException, which each action maps to
 * navigateToLogin = true; other exceptions become the error text.
 */
package me.torrilix.merchant.feature.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.torrilix.merchant.core.auth.AuthManager
import retrofit2.Response

@HiltViewModel
class SetupViewModel @Inject constructor(
    private val repository: SetupRepository,
    private val authManager: AuthManager,
) : ViewModel() {

    /**
     * Starts with loading = true because init launches refresh at once, so the first emitted state
     * already shows the loader.
     */
    private val _state = MutableStateFlow(
        SetupUiState(
            loading = true,
            me = null,
            gateways = emptyList(),
            transactions = emptyList(),
            tickets = emptyList(),
            error = null,
            notice = null,
            submitting = false,
            navigateToLogin = false,
        )
    )
    val state: StateFlow<SetupUiState> = _state.asStateFlow()

    init {
        refresh()
    }

    fun clearError() {
        _state.update { it.copy(error = null, notice = null) }
    }

    /**
     * Only resets navigateToLogin; error and notice are cleared by clearError.
     */
    fun clearStatusMessages() {
        _state.update { it.copy(navigateToLogin = false) }
    }

    fun refresh() {
        viewModelScope.launch {
            // Clears the old error but keeps any notice, so a message from addGateway survives a
            // reload.
            _state.update { it.copy(loading = true, error = null) }
            try {
                // The requests run one after another; the first 401 or empty body makes unwrap
                // throw, the rest are not sent and no list is updated.
                val meRes = unwrap(repository.fetchProfile())
                val profileRes = unwrap(repository.fetchGateways())
                val txRes = unwrap(repository.fetchTransactions())
                val ticketRes = unwrap(repository.fetchTickets())
                // A null list in a body becomes empty. Whatever the local names, the transactions
                // field receives the fetchTransactions list and tickets the fetchTickets list.
                val txDtos = (profileRes.gateways ?: emptyList()).map { toGatewayDto(it) }
                val tickets = txRes.transactions ?: emptyList()
                val transactions = ticketRes.tickets ?: emptyList()
                _state.update {
                    it.copy(
                        loading = false,
                        me = meRes,
                        gateways = txDtos,
                        transactions = tickets,
                        tickets = transactions,
                    )
                }
            } catch (e: SessionExpiredException) {
                _state.update { it.copy(loading = false, navigateToLogin = true) }
            } catch (e: Exception) {
                _state.update { it.copy(loading = false, error = e.message ?: "Load failed") }
            }
        }
    }

    private suspend fun refreshGateways() {
        val result = repository.fetchGateways()
        // Unlike unwrap, a missing body here yields an empty gateway list and only a 401 throws;
        // exceptions propagate to addGateway's handlers.
        if (result.code() == 401) throw SessionExpiredException()
        val body = result.body()
        val list = (body?.gateways ?: emptyList()).map { g -> toGatewayDto(g) }
        _state.update { it.copy(gateways = list) }
    }

    fun addGateway(
        type: String,
        credentialsJson: String,
        isPrimary: Boolean,
        failoverOrder: Int,
        currencies: List<String>,
    ) {
        viewModelScope.launch {
            _state.update { it.copy(submitting = true, error = null, notice = null) }
            try {
                // A failed require throws IllegalArgumentException, which the generic catch shows
                // as error text, e.g. "Unknown gateway type: x".
                require(type in GatewayTypes.getAll()) { "Unknown gateway type: $type" }
                // Any parse result that is not a Map, including null, gets the same message.
                @Suppress("UNCHECKED_CAST")
                val credentials = SetupViewModelKt.parseJsonObject(credentialsJson) as? Map<String, Any?>
                    ?: throw IllegalArgumentException("Credentials must be a valid JSON object.")
                val result = repository.createGateway(
                    type,
                    credentials,
                    isPrimary,
                    failoverOrder,
                    currencies,
                )
                // Checked before isSuccessful so a 401 routes to login instead of showing "Add
                // gateway failed (HTTP 401)".
                if (result.code() == 401) throw SessionExpiredException()
                val body = result.body()
                if (!result.isSuccessful || body == null || !body.ok) {
                    throw Exception("Add gateway failed (HTTP ${result.code()})")
                }
                // Status "pending" gives "Gateway connected (pending)."; no status gives "Gateway
                // connected.".
                val suffix = body.status?.let { s -> " ($s)" } ?: ""
                _state.update { it.copy(submitting = false, notice = "Gateway connected$suffix.") }
                // Runs after submitting is false; a 401 here still sets navigateToLogin, and the
                // notice stays.
                refreshGateways()
            } catch (e: SessionExpiredException) {
                _state.update { it.copy(submitting = false, navigateToLogin = true) }
            } catch (e: Exception) {
                _state.update { it.copy(submitting = false, error = e.message ?: "Add gateway failed") }
            }
        }
    }

    // Fails on an expired session (HTTP 401) or a missing response body.
    private suspend fun <T> unwrap(result: Response<T>): T {
        if (result.code() == 401) throw SessionExpiredException()
        return result.body() ?: throw Exception("Empty response (HTTP ${result.code()})")
    }

    fun logout() {
        viewModelScope.launch {
            // The login flag is set only after authManager.logout returns.
            authManager.logout()
            _state.update { it.copy(navigateToLogin = true) }
        }
    }
}
