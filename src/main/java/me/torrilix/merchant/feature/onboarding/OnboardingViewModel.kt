/*
 * Hands the UI an OnboardingFlow built from the injected repository, passing each screen event
 * straight to it and re-publishing its state and dashboard navigation signal. Suspending work,
 * meaning page checks and page creation, runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. A page check starts as soon as the ViewModel is created.
 */
package me.torrilix.merchant.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    repository: OnboardingRepository,
) : ViewModel() {
    private val flow = OnboardingFlow(repository)

    val state = flow.state
    val navigateToDashboard = flow.navigateToDashboard

    init {
        viewModelScope.launch { flow.checkPages() }
    }

    fun onBusinessNameChange(value: String) = flow.setBusinessName(value)

    fun onWebsiteChange(value: String) = flow.setWebsiteUrl(value)

    fun onTemplateSelect(template: PageTemplate) = flow.selectTemplate(template)

    fun createPage() {
        viewModelScope.launch { flow.createPage() }
    }

    fun retryCreate() {
        viewModelScope.launch { flow.createPage() }
    }

    fun retryCheck() {
        viewModelScope.launch { flow.checkPages() }
    }

    fun validateDetails() = flow.validateDetails()

    fun clearNavigateToDashboard() = flow.clearNavigateToDashboard()

    fun cancelResearch() = flow.cancelResearch()

    fun markDone() = flow.markDone()

    fun submitOnboarding() = flow.navigateToDashboard()

    /**
     * Unlike createPage, research is not wrapped in a launch here; the flow is given
     * viewModelScope and starts its own work in it.
     */
    fun retryResearch() = flow.startResearch(viewModelScope)

    fun enableDashboardNavigation() = flow.enableDashboardNavigation()
}
