/*
 * Holds the sales screen state in one StateFlow and fills it from SalesRepository: load asks for
 * the purchase list and for whether a secret is set, and setSecret saves a new secret. Every
 * change goes through update on the same MutableStateFlow, so each branch changes only its own
 * fields and keeps the rest. findPurchase reads the latest snapshot and does not ask the
 * repository.
 */
package me.torrilix.merchant.feature.sales

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SalesViewModel @Inject constructor(
    private val repository: SalesRepository,
) : ViewModel() {

    /**
     * Starts with isLoading true, so the first state collectors see is a loading state, even
     * before init calls load.
     */
    private val _state = MutableStateFlow(SalesUiState(isLoading = true))
    val state: StateFlow<SalesUiState> = _state.asStateFlow()

    init { load() }

    /** Loads the purchases again. */
    fun load() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            when (val result = repository.list(null)) {
                is SalesResult.Ok -> _state.update {
                    it.copy(isLoading = false, purchases = result.data, unauthorized = false)
                }
                // Leaves purchases as they were and only sets the flag, so a list loaded earlier
                // stays on screen.
                SalesResult.Unauthorized -> _state.update {
                    it.copy(isLoading = false, unauthorized = true)
                }
                is SalesResult.Error -> _state.update {
                    // Keep the loaded list; only surface the error when nothing has been loaded yet.
                    it.copy(
                        isLoading = false,
                        error = if (it.purchases.isEmpty()) result.message else it.error,
                    )
                }
            }
        }
        // Runs at the same time as the list request and may finish before or after it. It touches
        // only the secret fields and unauthorized.
        viewModelScope.launch {
            when (val result = repository.secretConfigured()) {
                is SalesResult.Ok -> _state.update { it.copy(secretConfigured = result.data) }
                SalesResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
                is SalesResult.Error -> _state.update { it.copy(secretError = result.message) }
            }
        }
    }

    /**
     * Returns null when id is null or not in the loaded list, so before any list arrives every
     * lookup gives null.
     */
    fun findPurchase(id: String?): Purchase? =
        id?.let { lookup -> _state.value.purchases.firstOrNull { it.id == lookup } }
    fun setSecret(secret: String) {
        // Ignores the call while isSavingSecret is true, so a save already running is not
        // repeated.
        if (_state.value.isSavingSecret) return
        viewModelScope.launch {
            _state.update { it.copy(isSavingSecret = true, secretError = null, secretNotice = null) }
            when (val result = repository.setSecret(secret)) {
                is SalesResult.Ok -> _state.update {
                    // Sets secretConfigured to true straight away, with no new secretConfigured
                    // request.
                    it.copy(
                        isSavingSecret = false,
                        secretConfigured = true,
                        secretNotice = "Secreto actualizado.",
                    )
                }
                SalesResult.Unauthorized -> _state.update {
                    it.copy(isSavingSecret = false, unauthorized = true)
                }
                is SalesResult.Error -> _state.update {
                    it.copy(isSavingSecret = false, secretError = result.message)
                }
            }
        }
    }
}
