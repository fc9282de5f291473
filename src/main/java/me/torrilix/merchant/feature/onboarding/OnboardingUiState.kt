/*
 * Immutable snapshot of the onboarding screen, starting at the CHECKING step: the entered name and
 * website with their errors, the chosen template, and the outcomes of page loading, creation and
 * research.
 */
package me.torrilix.merchant.feature.onboarding

data class OnboardingUiState(
    val step: OnboardingStep = OnboardingStep.CHECKING,
    val businessName: String = "",
    val website: String = "",
    val nameError: String? = null,
    val websiteError: String? = null,
    val loadError: String? = null,
    val template: PageTemplate? = null,
    val createError: String? = null,
    val createdPageId: String? = null,
    val createdPageTitle: String? = null,
    val researchElapsedSeconds: Int = 0,
    val researchProductsFound: Int? = null,
    val researchError: String? = null,
    val sessionExpired: Boolean = false,
)
