/*
 * Fetches the customer's profile, then appointments, calls, voicemails and product history from
 * the repository one after another, and publishes one combined UiState through a StateFlow. A
 * SignedOut result, or an Ok result with no profile, ends the load early with only signedOut set.
 * Other failures do not stop the load: failed lists become empty and the first error message is
 * shown.
 */
package me.torrilix.merchant.feature.customer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerHomeViewModel @Inject constructor(
    private val repository: CustomerRepository,
) : ViewModel() {

    data class UiState(
        val loading: Boolean = true,
        val profile: CustomerProfile? = null,
        val appointments: List<CustomerAppointment> = emptyList(),
        val calls: List<CustomerCallRow> = emptyList(),
        val voicemails: List<CustomerVoicemailRow> = emptyList(),
        val products: List<CustomerProductRow> = emptyList(),
        val error: String? = null,
        val signedOut: Boolean = false,
    ) {
        /**
         * Keeps the previous profile and lists on screen during a reload, clearing only the old
         * error.
         */
        fun withLoading(): UiState = copy(loading = true, error = null)
    }

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state

    fun load() {
        viewModelScope.launch {
            _state.value = _state.value.withLoading()

            val meResult = repository.me()
            if (meResult is CustomerRepository.LoadResult.SignedOut) {
                _state.value = UiState(loading = false, signedOut = true)
                return@launch
            }
            // An Error result leaves profile null, but the load continues so its message can still
            // surface.
            val profile = (meResult as? CustomerRepository.LoadResult.Ok)
                ?.value
            // A successful response without a profile is treated as signed out.
            if (meResult is CustomerRepository.LoadResult.Ok && profile == null) {
                _state.value = UiState(loading = false, signedOut = true)
                return@launch
            }

            // Each call finishes before the next starts, so the total wait is the sum of the four.
            val apptResult = repository.appointments()
            val callsResult = repository.calls()
            val voicemailsResult = repository.voicemails()
            val productsResult = repository.productHistory()

            // List order picks the message: if both me and calls fail, the me error is shown.
            val error = listOf(meResult, apptResult, callsResult, voicemailsResult, productsResult)
                .filterIsInstance<CustomerRepository.LoadResult.Error>()
                .firstOrNull()
                ?.message

            _state.value = UiState(
                loading = false,
                profile = profile,
                appointments = (apptResult as? CustomerRepository.LoadResult.Ok)?.value ?: emptyList(),
                calls = (callsResult as? CustomerRepository.LoadResult.Ok)?.value ?: emptyList(),
                voicemails = (voicemailsResult as? CustomerRepository.LoadResult.Ok)?.value ?: emptyList(),
                products = (productsResult as? CustomerRepository.LoadResult.Ok)?.value ?: emptyList(),
                error = error,
            )
        }
    }

    fun signOut(onDone: () -> Unit) {
        // onDone runs only after logout returns, and the state is left unchanged.
        viewModelScope.launch {
            repository.logout()
            onDone()
        }
    }
}
