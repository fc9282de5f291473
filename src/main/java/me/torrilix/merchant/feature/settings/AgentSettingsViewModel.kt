/*
 * Holds the agent settings screen state in one StateFlow, driven by AgentSettingsRepository. The
 * init block loads the pages once, and setMessage changes only the selection. onToggle saves one
 * switch and, on success, starts a second coroutine that reloads the pages. Every result branch
 * clears isLoading or savingKey, so the busy state ends on success, Unauthorized or Error.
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
 * VM for the agent/cover switches. On load: fetch the merchant's pages and
 * select the first one if none is selected yet. A flip is persisted
 * immediately; on failure the error is surfaced.
 */
@HiltViewModel
class AgentSettingsViewModel @Inject constructor(
    private val repository: AgentSettingsRepository,
) : ViewModel() {

    /**
     * Starts in the loading state so the screen is busy before the init fetch completes.
     */
    private val _state = MutableStateFlow(AgentUiState(isLoading = true))
    val state: StateFlow<AgentUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            when (val r = repository.fetchPages()) {
                is DepthResult.Ok -> _state.update {
                    it.copy(
                        isLoading = false,
                        pages = r.data,
                        // Default to the first page.
                        selectedPageId = it.selectedPageId ?: r.data.firstOrNull()?.id,
                    )
                }
                DepthResult.Unauthorized -> _state.update { it.copy(isLoading = false, unauthorized = true) }
                is DepthResult.Error -> _state.update { it.copy(isLoading = false, error = r.message) }
            }
        }
    }

    /** User picked a page from the selector. */
    fun setMessage(pageId: String) {
        _state.update { it.copy(selectedPageId = pageId, notice = null) }
    }

    fun onToggle(pageId: String, toggle: AgentToggle, on: Boolean) {
        // The check reads savingKey at once, so a flip made while a save is in flight is dropped
        // rather than queued.
        if (_state.value.savingKey != null) return  // one save at a time
        viewModelScope.launch {
            // savingKey holds the toggle's key so the UI can tell which switch is saving; error
            // and notice are reset so stale messages disappear.
            _state.update { it.copy(savingKey = toggle.key, error = null, notice = null) }
            when (val r = repository.setToggle(pageId, toggle.key, on)) {
                is DepthResult.Ok -> {
                    // savingKey is cleared before the reload starts, so a new toggle is accepted
                    // while the pages refresh.
                    _state.update { it.copy(savingKey = null, notice = "Guardado.") }
                    // Re-fetch the pages after a successful save.
                    viewModelScope.launch {
                        // The "Guardado." notice set above is left in place; only isLoading and
                        // error change during the reload.
                        _state.update { it.copy(isLoading = true, error = null) }
                        when (val fresh = repository.fetchPages()) {
                            is DepthResult.Ok -> _state.update {
                                it.copy(isLoading = false, pages = fresh.data,
                                    selectedPageId = it.selectedPageId ?: fresh.data.firstOrNull()?.id)
                            }
                            DepthResult.Unauthorized -> _state.update { it.copy(isLoading = false, unauthorized = true) }
                            is DepthResult.Error -> _state.update { it.copy(isLoading = false, error = fresh.message) }
                        }
                    }
                }
                // An Unauthorized save leaves error unchanged, so the unauthorized flag alone
                // signals it.
                DepthResult.Unauthorized -> _state.update { it.copy(savingKey = null, unauthorized = true) }
                is DepthResult.Error -> _state.update {
                    it.copy(savingKey = null, error = r.message)
                }
            }
        }
    }
}
