/*
 * Keeps the gateway settings screen in one state flow. init loads the gateways. createGateway
 * parses the form's credentials and currencies, posts them through the repository and, on success,
 * closes the form and reloads. Every request first sets isLoading and clears errorMessage, and
 * each outcome resets isLoading with either new gateways or an error text.
 */
package me.torrilix.merchant.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt VM for the payment gateway settings: fetch on init, expose a single
 * coherent [SettingsUiState], and surface a `SESSION_EXPIRED` marker on 401.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repo: SettingsRepository,
) : ViewModel() {

    /**
     * Starts with isLoading true because init fires a load at once, so the first frame shows
     * loading instead of an empty list.
     */
    private val _uiState = MutableStateFlow(
        SettingsUiState(gateways = emptyList(), isLoading = true, errorMessage = null, showAddForm = false)
    )
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    init {
        refresh()
    }

    fun setShowAddForm(show: Boolean) {
        _uiState.update { it.copy(showAddForm = show) }
    }

    /**
     * Submits a new gateway and re-fetches the list on success so the panel
     * reflects the new row.
     */
    fun createGateway(
        credentialsJson: String,
        currencies: String,
        type: GatewayType,
        isPrimary: Boolean,
        failoverOrder: Int,
    ) {
        viewModelScope.launch {
            // Clearing errorMessage here drops any earlier failure text while the save is in
            // flight.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            try {
                val credentials = parseCredentials(credentialsJson)
                // Splits on commas, trims, upper-cases, drops blanks and falls back to USD; e.g. "
                // usd, eur ," gives [USD, EUR], and an empty field gives [USD].
                val currencyList = currencies.split(",")
                    .map { it.trim().uppercase() }
                    .filter { it.isNotEmpty() }
                    .ifEmpty { listOf("USD") }
                val resp = repo.createGateway(
                    gatewayType = type.apiName,
                    credentials = credentials,
                    isPrimary = isPrimary,
                    failoverOrder = failoverOrder,
                    supportedCurrencies = currencyList,
                )
                val body = resp.body()
                // A non-2xx code, a null body and a body with ok false all land in the else
                // branch; e.g. a 200 reply with ok false shows "(200)".
                if (resp.isSuccessful && body != null && body.ok) {
                    // isLoading stays true here, and refresh, in its own coroutine, clears it once
                    // the list reloads.
                    _uiState.update { it.copy(showAddForm = false) }
                    refresh()
                } else {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "Couldn't save gateway (${resp.code()})",
                        )
                    }
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(isLoading = false, errorMessage = e.message ?: "Network error")
                }
            }
        }
    }

    /**
     * Naive credentials parser: either "key=value" lines or "{...JSON…}".
     * Malformed JSON-ish input yields an empty map.
     */
    private fun parseCredentials(raw: String): Map<String, String> {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return emptyMap()
        return if (trimmed.startsWith("{")) {
            // Quick JSON-ish parse.
            try {
                // Splits the text inside the braces on every comma, then each piece on its first
                // colon, stripping spaces and quotes; e.g. {"a": "1", "b":"2"} gives a=1 and b=2.
                // Pieces without a colon are dropped, and a later duplicate key wins.
                trimmed.removePrefix("{").removeSuffix("}")
                    .split(",")
                    .mapNotNull { pair ->
                        val parts = pair.split(":", limit = 2)
                        if (parts.size == 2) {
                            val k = parts[0].trim().trim('"')
                            val v = parts[1].trim().trim('"')
                            k to v
                        } else null
                    }
                    .toMap()
            } catch (e: Exception) {
                emptyMap()
            }
        } else {
            // Each line splits on its first equals sign, so "key = a=b" gives key to a=b; lines
            // with no equals sign are skipped.
            trimmed.lines()
                .mapNotNull { pair ->
                    val parts = pair.split("=", limit = 2)
                    if (parts.size == 2) parts[0].trim() to parts[1].trim() else null
                }
                .toMap()
        }
    }

    /**
     * Each call launches a separate coroutine, so two quick calls can overlap and whichever
     * finishes last sets the state.
     */
    private fun refresh() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            try {
                val resp = repo.loadGateways()
                when {
                    resp.isSuccessful -> {
                        val raw = resp.body()
                        // A successful response with a null body or no gateways field yields an
                        // empty list.
                        val gws = raw?.gateways?.map { SettingsRepository.parseGateway(it) } ?: emptyList()
                        _uiState.update {
                            it.copy(
                                gateways = gws,
                                isLoading = false,
                            )
                        }
                    }
                    // This branch leaves the previous gateways in place and sets the fixed marker
                    // text for the UI to detect.
                    resp.code() == 401 -> _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "SESSION_EXPIRED",
                        )
                    }
                    else -> _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "Couldn't load gateways (${resp.code()})",
                        )
                    }
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(isLoading = false, errorMessage = e.message ?: "Network error")
                }
            }
        }
    }
}
