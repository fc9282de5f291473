package me.torrilix.merchant.feature.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Loads the analytics summary for the selected day window through
 * [AnalyticsRepository] and exposes it as [AnalyticsUiState].
 */
@HiltViewModel
class AnalyticsViewModel @Inject constructor(
    private val repository: AnalyticsRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(AnalyticsUiState())
    val state: StateFlow<AnalyticsUiState> = _state.asStateFlow()

    private var loadJob: Job? = null

    init {
        // The first fetch uses the default window from AnalyticsUiState.
        load(_state.value.days)
    }

    fun load(days: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Reset error + flip loading. The prior summary stays visible
            // while the refresh runs.
            _state.update { it.copy(isLoading = true, days = days, error = null) }

            // Each load starts its own coroutine. An earlier load is cancelled, so only the
            // latest one writes its result when it finishes.
            val result = repository.fetchSummary(days = days, sessions = null)
            ensureActive()
            when (result) {
                is AnalyticsResult.Ok -> _state.update {
                    // A successful fetch clears an unauthorized flag left by an earlier rejection.
                    it.copy(
                        isLoading = false,
                        summary = result.data,
                        error = null,
                        unauthorized = false,
                    )
                }
                // Summary is left as is, and error stays null from the reset above.
                AnalyticsResult.Unauthorized -> _state.update {
                    it.copy(
                        isLoading = false,
                        unauthorized = true,
                    )
                }
                is AnalyticsResult.Error -> _state.update {
                    // The prior summary and unauthorized flag are kept.
                    it.copy(
                        isLoading = false,
                        error = result.message,
                    )
                }
            }
        }
    }

    /** Re-fetches with the currently selected window. */
    fun reload() = load(_state.value.days)

    /** No-op when the active window is re-selected and a summary is already loaded. */
    fun setDays(days: Int) {
        // When summary is still null, the same window fetches again.
        if (days == _state.value.days && _state.value.summary != null) return
        load(days)
    }
}
