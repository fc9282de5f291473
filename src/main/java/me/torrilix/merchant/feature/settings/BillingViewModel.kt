/*
 * Loads billing status once when created and fetches a checkout URL on request, both through
 * BillingRepository, and exposes the results as one immutable BillingUiState. Each call maps its
 * DepthResult onto that state: Ok stores the data, Unauthorized sets a flag, and Error stores the
 * message.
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

@HiltViewModel
class BillingViewModel
    @Inject
    constructor(
        private val repository: BillingRepository,
    ) : ViewModel() {
        // Starts with isLoading true, matching the request that init launches at once.
        private val _state =
            MutableStateFlow(
                BillingUiState(
                    isLoading = true,
                    billing = null,
                    error = null,
                    unauthorized = false,
                    checkoutBusy = false,
                    checkoutUrl = null,
                ),
            )
        val state: StateFlow<BillingUiState> = _state.asStateFlow()

        init {
            viewModelScope.launch {
                _state.update { it.copy(isLoading = true, error = null) }
                // Every branch clears isLoading; this class sets unauthorized only to true, here
                // and in checkout, and never resets it.
                when (val r = repository.status()) {
                    is DepthResult.Ok -> _state.update { it.copy(isLoading = false, billing = r.data) }
                    DepthResult.Unauthorized -> _state.update { it.copy(isLoading = false, unauthorized = true) }
                    is DepthResult.Error -> _state.update { it.copy(isLoading = false, error = r.message) }
                }
            }
        }

        fun checkout() {
            // Ignore repeated taps while a checkout request is in flight.
            if (_state.value.checkoutBusy) return
            viewModelScope.launch {
                // Setting checkoutBusy makes later calls stop at the guard until a result arrives,
                // and error is cleared for the new attempt.
                _state.update { it.copy(checkoutBusy = true, error = null) }
                when (val r = repository.checkoutUrl()) {
                    is DepthResult.Ok -> _state.update { it.copy(checkoutBusy = false, checkoutUrl = r.data) }
                    DepthResult.Unauthorized -> _state.update { it.copy(checkoutBusy = false, unauthorized = true) }
                    is DepthResult.Error -> _state.update { it.copy(checkoutBusy = false, error = r.message) }
                }
            }
        }

        // Sets checkoutUrl back to null so the URL no longer sits in state after it has been
        // handled.
        fun clearCheckoutUrl() {
            _state.update { it.copy(checkoutUrl = null) }
        }
    }
