package me.torrilix.merchant.feature.onboarding

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * Route-level Compose entry for CreatePage.
 * Collects ViewModel state and passes it to the onboarding screen content.
 * Opens the created page on success and reports an expired session.
 */
@Composable
fun CreatePageScreen(
    onBack: () -> Unit,
    onPageCreated: (pageId: String) -> Unit,
    onSessionExpired: () -> Unit,
    viewModel: CreatePageViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val goPage by viewModel.navigateToPage.collectAsState()

    // Clear the one-shot event, then navigate to the created page.
    LaunchedEffect(goPage) {
        // Clearing first means a recreated screen that collects the same pending id again finds
        // null and does not navigate twice.
        goPage?.let { pageId ->
            viewModel.clearNavigation()
            onPageCreated(pageId)
        }
    }

    // Keyed on the flag, this fires once each time it turns true, including on first composition
    // if it is already true.
    LaunchedEffect(state.sessionExpired) {
        if (state.sessionExpired) onSessionExpired()
    }

    // Open my page falls back to onBack when no created page id is known.
    OnboardingScreen(
        state = state,
        onBack = onBack,
        onBusinessNameChange = viewModel::setTitle,
        onWebsiteChange = viewModel::setBusinessName,
        onNext = { viewModel.goNext() },
        onCancel = onBack,
        cancelText = "Cancel",
        onSelectTemplate = viewModel::selectTemplate,
        onSubmit = { viewModel.createPage() },
        onRetry = { viewModel.retryCreate() },
        onAcceptResearch = { viewModel.startResearch() },
        onDeclineResearch = viewModel::skipStep,
        onCancelResearch = viewModel::goBack,
        onOpenPage = {
            val pageId = state.createdPageId
            if (pageId != null) viewModel.finishToPage(pageId) else onBack()
        },
        openPageText = "Open my page",
    )
}
