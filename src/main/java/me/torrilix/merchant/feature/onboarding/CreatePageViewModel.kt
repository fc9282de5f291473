/*
 * Backs the create-page screen by forwarding each user action to an OnboardingFlow built over the
 * repository and exposing that flow's state. The only state kept here is a one-time navigation
 * target that the UI resets after handling it.
 */
package me.torrilix.merchant.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.torrilix.merchant.feature.catalog.CatalogPrefs

@HiltViewModel
class CreatePageViewModel @Inject constructor(
    repository: OnboardingRepository,
    private val prefs: CatalogPrefs,
) : ViewModel() {

    private val flow = OnboardingFlow(repository)

    val state = flow.state

    /**
     * Holds the page id to open, or null when there is nothing to open. finishToPage sets it and
     * clearNavigation resets it.
     */
    private val _navigateToPage = MutableStateFlow<String?>(null)
    val navigateToPage: StateFlow<String?> = _navigateToPage.asStateFlow()

    init {
        // Runs once, when the view model is created and before any action method can reach the
        // flow.
        flow.resetToDetails()
    }

    fun setTitle(value: String) = flow.setBusinessName(value)

    fun setBusinessName(value: String) = flow.setWebsiteUrl(value)

    fun selectTemplate(template: PageTemplate) = flow.selectTemplate(template)

    fun goBack() = flow.cancelResearch()

    fun goNext() = flow.validateDetails()

    fun createPage() {
        // Launched in viewModelScope, so the suspend call is cancelled if the view model is
        // cleared; retryCreate launches the same call.
        viewModelScope.launch {
            flow.createPage()
        }
    }

    fun retryCreate() {
        viewModelScope.launch {
            flow.createPage()
        }
    }

    fun startResearch() {
        flow.startResearch(viewModelScope)
    }

    fun skipStep() = flow.markDone()

    /** Remembers the page, then asks the UI to open it. */
    fun finishToPage(pageId: String) {
        // The id is saved before it is published, so the preference write has finished by the time
        // navigateToPage emits.
        viewModelScope.launch {
            prefs.setLastPageId(pageId)
            _navigateToPage.value = pageId
        }
    }

    fun clearNavigation() {
        _navigateToPage.value = null
    }
}
