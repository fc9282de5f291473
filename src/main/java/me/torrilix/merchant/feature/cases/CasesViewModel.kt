/*
 * Loads the case pages when the model is created, selects the first one and fetches that page's
 * case URLs. All results go into a single CasesUiState flow that the screen reads. Each repository
 * call maps its Ok, Unauthorized and Error results onto that state. selectCategory loads a new URL
 * list, and openCase loads one case detail. Only the URL fetch keeps a job handle, so choosing a
 * new category cancels the fetch still running for the old one.
 */
package me.torrilix.merchant.feature.cases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CasesViewModel @Inject constructor(
    private val repository: CasesRepository,
) : ViewModel() {
    /**
     * Starts with isLoading = true so the screen shows progress before the first pages() result
     * arrives.
     */
    private val _state = MutableStateFlow(
        CasesUiState(
            isLoading = true,
            error = null,
            unauthorized = false,
            pages = emptyList(),
            selectedSlug = null,
            caseUrls = emptyList(),
            casesLoading = false,
            detail = null,
            detailLoading = false,
            detailMissing = false,
        )
    )
    val state: StateFlow<CasesUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // pages() is requested once per model instance, because init runs only at
            // construction.
            when (val p = repository.pages()) {
                is CasesResult.Ok -> {
                    // The first page is selected as the initial category.
                    val first = p.data?.firstOrNull()?.slug
                    _state.update { it.copy(isLoading = false, pages = p.data.orEmpty(), selectedSlug = first) }
                    // With an empty or null page list, nothing is selected and no URL fetch
                    // starts, so caseUrls stays empty.
                    if (first != null) loadCases(first)
                }
                CasesResult.Unauthorized -> _state.update { it.copy(isLoading = false, unauthorized = true) }
                is CasesResult.Error -> _state.update { it.copy(isLoading = false, error = p.message) }
            }
        }
    }

    fun selectCategory(slug: String) {
        // The open detail is cleared so a case from the previous category does not stay on screen.
        // caseUrls keeps the old list until loadCases replaces it.
        _state.update {
            it.copy(
                selectedSlug = slug,
                detail = null,
                detailMissing = false,
            )
        }
        loadCases(slug)
    }

    /** Closes the currently shown case detail. */
    fun resetState() {
        _state.update { it.copy(detail = null, detailMissing = false) }
    }

    /**
     * Holds the most recent URL fetch and is replaced on every loadCases call.
     */
    private var casesJob: Job? = null

    private fun loadCases(slug: String) {
        // Cancelling here stops an older, slower response from overwriting the list for the newly
        // selected category.
        casesJob?.cancel()
        casesJob = viewModelScope.launch {
            _state.update { it.copy(casesLoading = true) }
            when (val r = repository.caseUrls(slug)) {
                is CasesResult.Ok -> _state.update { it.copy(caseUrls = r.data.orEmpty(), casesLoading = false, error = null) }
                CasesResult.Unauthorized -> _state.update { it.copy(unauthorized = true, casesLoading = false) }
                is CasesResult.Error -> _state.update { it.copy(error = r.message, casesLoading = false) }
            }
        }
    }

    fun openCase(url: String) {
        viewModelScope.launch {
            // The previous detail is dropped before the request so it is not shown while the new
            // case loads.
            _state.update {
                it.copy(
                    detailLoading = true,
                    detail = null,
                    detailMissing = false,
                )
            }
            when (val r = repository.caseDetail(url)) {
                is CasesResult.Ok -> {
                    val email = r.data
                    // An Ok result with null data means the case is missing, not failed: detail is
                    // null and detailMissing is true.
                    _state.update {
                        it.copy(
                            detailLoading = false,
                            detail = email,
                            detailMissing = email == null,
                        )
                    }
                }
                CasesResult.Unauthorized -> {
                    _state.update { it.copy(unauthorized = true, detailLoading = false) }
                }
                is CasesResult.Error -> {
                    _state.update { it.copy(error = r.message, detailLoading = false) }
                }
            }
        }
    }
}
