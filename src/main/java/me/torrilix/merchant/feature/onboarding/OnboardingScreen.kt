/*
 * First-run page creation. The stateful OnboardingScreen collects OnboardingViewModel's state and
 * navigation flag and wires its methods into the stateless wizard, which draws exactly one step
 * from OnboardingUiState.step. Navigation runs on flags: navigateToDashboard turning true calls
 * onBack, and sessionExpired turning true calls goLogin. The usual path is CHECKING, DETAILS,
 * TEMPLATE, CREATING, then RESEARCH_OFFER, optionally RESEARCHING, and then RESEARCH_DONE or DONE.
 * CREATE_ERROR offers a retry. The view model alone moves between steps; the screen only reports
 * taps and text.
 */
package me.torrilix.merchant.feature.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/** First run: shows the wizard when the merchant has no page yet, else goes on at once. */
@Composable
fun OnboardingScreen(onBack: () -> Unit, goLogin: () -> Unit, viewModel: OnboardingViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val done by viewModel.navigateToDashboard.collectAsState()
    // The effect is keyed on the flag, so it runs when done changes, not on every recomposition;
    // onBack fires once when it turns true.
    LaunchedEffect(done) { if (done) onBack() }
    // This works the same way: leaving for login happens once, when sessionExpired becomes true.
    LaunchedEffect(state.sessionExpired) { if (state.sessionExpired) goLogin() }
    // One Retry callback serves both CHECKING and CREATE_ERROR. A non-null loadError means the
    // initial check failed, so it calls retryCheck; otherwise it calls retryCreate. "Later" and
    // the back arrow both call onBack, and skipping research calls markDone.
    OnboardingScreen(
        state = state,
        onBack = onBack,
        onBusinessNameChange = viewModel::onBusinessNameChange,
        onWebsiteChange = viewModel::onWebsiteChange,
        onNext = { viewModel.validateDetails() },
        onCancel = onBack,
        cancelText = "Later",
        onSelectTemplate = viewModel::onTemplateSelect,
        onSubmit = { viewModel.createPage() },
        onRetry = { if (state.loadError != null) viewModel.retryCheck() else viewModel.retryCreate() },
        onAcceptResearch = { viewModel.retryResearch() },
        onDeclineResearch = { viewModel.markDone() },
        onCancelResearch = { viewModel.cancelResearch() },
        onOpenPage = { viewModel.submitOnboarding() },
        openPageText = "Go to my dashboard",
    )
}

/** The page-creation wizard: details, template, creation, then the offer to research the website. */
@Composable
fun OnboardingScreen(
    state: OnboardingUiState,
    onBack: () -> Unit,
    onBusinessNameChange: (String) -> Unit,
    onWebsiteChange: (String) -> Unit,
    onNext: () -> Unit,
    onCancel: () -> Unit,
    cancelText: String,
    onSelectTemplate: (PageTemplate) -> Unit,
    onSubmit: () -> Unit,
    onRetry: () -> Unit,
    onAcceptResearch: () -> Unit,
    onDeclineResearch: () -> Unit,
    onCancelResearch: () -> Unit,
    onOpenPage: () -> Unit,
    openPageText: String,
) {
    // A non-null onBack is passed, so the back arrow always shows here. The column's test tag
    // follows the step, so RESEARCH_OFFER is tagged "onboarding_research_offer".
    Scaffold(topBar = { OnboardingStepTopBar(onBack) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(24.dp).testTag("onboarding_${state.step.name.lowercase()}"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when (state.step) {
                // When loadError is set, the let block returns Unit, which is non-null, so the
                // elvis branch is skipped. Only a null loadError shows the spinner.
                OnboardingStep.CHECKING -> state.loadError?.let {
                    Text(it)
                    Button(onClick = onRetry) { Text("Retry") }
                } ?: CircularProgressIndicator()
                OnboardingStep.DETAILS -> {
                    Text("Tell us about your business", style = MaterialTheme.typography.headlineSmall)
                    // The error styling and supporting text appear only while nameError is set,
                    // and the website field follows the same rule.
                    OutlinedTextField(state.businessName, onBusinessNameChange, Modifier.fillMaxWidth().testTag("onboarding_name"),
                        label = { Text("Business name") }, isError = state.nameError != null,
                        supportingText = state.nameError?.let { { Text(it) } })
                    OutlinedTextField(state.website, onWebsiteChange, Modifier.fillMaxWidth().testTag("onboarding_website"),
                        label = { Text("Website (optional)") }, isError = state.websiteError != null,
                        supportingText = state.websiteError?.let { { Text(it) } })
                    // Next only asks the view model to validate; the step advances only if
                    // validation moves it to TEMPLATE.
                    Button(onClick = onNext, Modifier.fillMaxWidth()) { Text("Next") }
                    OutlinedButton(onClick = onCancel, Modifier.fillMaxWidth()) { Text(cancelText) }
                }
                OnboardingStep.TEMPLATE -> {
                    Text("Choose a template", style = MaterialTheme.typography.headlineSmall)
                    // There is one chip per PageTemplate entry, in declaration order, and a chip
                    // is selected when it equals state.template.
                    PageTemplate.entries.forEach { template ->
                        FilterChip(selected = state.template == template, onClick = { onSelectTemplate(template) }, label = { Text(template.label) })
                    }
                    // Creation stays disabled until a template is chosen.
                    Button(onClick = onSubmit, Modifier.fillMaxWidth(), enabled = state.template != null) { Text("Create page") }
                }
                OnboardingStep.CREATING -> CircularProgressIndicator()
                OnboardingStep.CREATE_ERROR -> {
                    Text(state.createError ?: "Couldn't create the page.")
                    Button(onClick = onRetry) { Text("Retry") }
                }
                OnboardingStep.RESEARCH_OFFER -> {
                    // The page title falls back to "Your page". A researchError from an earlier
                    // attempt is shown above the offer, and accepting calls retryResearch.
                    Text("${state.createdPageTitle ?: "Your page"} is ready.", style = MaterialTheme.typography.headlineSmall)
                    state.researchError?.let { Text(it) }
                    Text("Import the products from your website?")
                    Button(onClick = onAcceptResearch, Modifier.fillMaxWidth()) { Text("Import from my website") }
                    OutlinedButton(onClick = onDeclineResearch, Modifier.fillMaxWidth()) { Text("Skip") }
                }
                OnboardingStep.RESEARCHING -> {
                    CircularProgressIndicator()
                    // The elapsed seconds are shown exactly as the state supplies them; this
                    // screen does no counting.
                    Text("Reading your website… ${state.researchElapsedSeconds} s")
                    OutlinedButton(onClick = onCancelResearch) { Text("Cancel") }
                }
                // RESEARCH_DONE and DONE share one view. The imported count shows only when
                // researchProductsFound is non-null, so a skipped research shows just the ready
                // line.
                OnboardingStep.RESEARCH_DONE, OnboardingStep.DONE -> {
                    Text("${state.createdPageTitle ?: "Your page"} is ready.", style = MaterialTheme.typography.headlineSmall)
                    state.researchProductsFound?.let { Text("$it products imported.") }
                    Button(onClick = onOpenPage, Modifier.fillMaxWidth()) { Text(openPageText) }
                }
            }
        }
    }
}

/**
 * Passing null for onBack leaves the navigation icon out entirely.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnboardingStepTopBar(onBack: (() -> Unit)? = null) {
    TopAppBar(
        title = { Text("Create your page") },
        navigationIcon = {
            if (onBack != null) IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        },
    )
}
