/*
 * Drives an exports settings screen from one ExportsUiState flow. On creation it loads the Sheets
 * connection status and the export jobs. The format, scope and frequency picks then feed either a
 * scheduled export or an immediate export to Sheets. Each repository result is Ok, Unauthorized or
 * Error, and each maps onto the same state fields. A busy flag keeps a second request from
 * starting while one is running.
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
 * Export reports view model.
 */
@HiltViewModel
class ExportsViewModel @Inject constructor(
    private val repository: ExportsRepository,
) : ViewModel() {

    /**
     * The initial value is passed positionally, so its order must match ExportsUiState's
     * constructor; it starts in a loading state that load() then resolves.
     */
    private val _state = MutableStateFlow(ExportsUiState(true, false, emptyList(), null, false, false, null, "csv", "full", "weekly", null))
    val state: StateFlow<ExportsUiState> = _state.asStateFlow()

    fun setFormat(v: String) = _state.update { it.copy(format = v) }
    /**
     * Scope is stored as profile, which is the value both createSchedule and exportNow send.
     */
    fun setScope(v: String) = _state.update { it.copy(profile = v) }
    fun setFrequency(v: String) = _state.update { it.copy(frequency = v) }

    /**
     * Must stay below the _state declaration, because load uses _state and class initializers run
     * in order.
     */
    init { load() }

    /** Reloads the Sheets connection status and the export jobs. */
    private fun load() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            val status = repository.sheetsStatus()
            // An Unauthorized status stops here without fetching jobs, while an Error status
            // counts as not connected and jobs still load.
            if (status is DepthResult.Unauthorized) { _state.update { it.copy(isLoading = false, unauthorized = true) }; return@launch }
            val connected = (status as? DepthResult.Ok)?.data == true
            when (val result = repository.jobs()) {
                is DepthResult.Ok -> _state.update {
                    it.copy(isLoading = false, sheetsConnected = connected, jobs = result.data)
                }
                is DepthResult.Unauthorized -> _state.update { it.copy(isLoading = false, unauthorized = true) }
                is DepthResult.Error -> _state.update { it.copy(isLoading = false, error = result.message) }
            }
        }
    }

    fun createSchedule() {
        if (_state.value.busy) return
        // The picks are captured before launching, so setter calls made during the request don't
        // change what is sent.
        val s = _state.value
        viewModelScope.launch {
            _state.update { it.copy(busy = true, error = null, notice = null) }
            // On success the notice survives the reload, because load() clears only error.
            when (val r = repository.createSchedule(s.format, s.profile, s.frequency)) {
                is DepthResult.Ok -> { _state.update { it.copy(busy = false, notice = "Exportación programada.") }; load() }
                is DepthResult.Unauthorized -> _state.update { it.copy(busy = false, unauthorized = true) }
                is DepthResult.Error -> _state.update { it.copy(busy = false, error = r.message) }
            }
        }
    }

    fun exportNow() {
        if (_state.value.busy) return
        viewModelScope.launch {
            _state.update { it.copy(busy = true, error = null, notice = null) }
            when (val r = repository.exportToSheets(_state.value.profile)) {
                is DepthResult.Ok -> {
                    val res = r.data
                    // Missing counts show as 0, so null calls and 5 products gives "Exportadas 0
                    // llamadas y 5 productos".
                    _state.update {
                        it.copy(
                            busy = false,
                            lastSheetUrl = res.url,
                            notice = "Exportadas ${res.calls ?: 0} llamadas y ${res.products ?: 0} productos a Sheets.",
                        )
                    }
                }
                is DepthResult.Unauthorized -> _state.update { it.copy(busy = false, unauthorized = true) }
                is DepthResult.Error -> _state.update { it.copy(busy = false, error = r.message) }
            }
        }
    }
}
