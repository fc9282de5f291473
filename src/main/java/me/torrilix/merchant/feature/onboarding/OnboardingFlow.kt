package me.torrilix.merchant.feature.onboarding

import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import me.torrilix.merchant.core.network.PageDto

/**
 * Onboarding flow state machine. After a page is created with a website the flow offers to
 * research that website. Research runs inline with an elapsed-seconds counter; the merchant can
 * cancel it (which imports nothing), and on failure or timeout the flow falls back to the offer.
 */
class OnboardingFlow(repository: OnboardingRepository) {
    private val repository = repository
    private val researchTimeoutMs: Long = DEFAULT_RESEARCH_TIMEOUT_MS

    private val _state = MutableStateFlow(OnboardingUiState())
    val state: StateFlow<OnboardingUiState> = _state.asStateFlow()

    // One-shot signal for the host to open the dashboard.
    private val _navigateToDashboard = MutableStateFlow(false)
    val navigateToDashboard: StateFlow<Boolean> = _navigateToDashboard.asStateFlow()

    /** The page returned by a successful createPage call — its id is used by the research step. */
    private var createdPage: PageDto? = null

    /** The running research job — cancellable via cancelResearch. */
    private var researchJob: Job? = null

    /**
     * Check whether the merchant already has pages.
     *   - non-empty → navigate immediately to dashboard (skip onboarding entirely).
     *   - empty     → advance to DETAILS.
     */
    suspend fun checkPages() {
        _state.update { it.copy(step = OnboardingStep.CHECKING, loadError = null) }
        try {
            val pages = repository.listPages().getOrThrow()
            if (pages.isNotEmpty()) {
                // Already has a page → skip onboarding; host opens the dashboard.
                _navigateToDashboard.value = true
            } else {
                _state.update { it.copy(step = OnboardingStep.DETAILS) }
            }
        } catch (_: SessionExpiredException) {
            // On session expiry or load failure the step stays CHECKING. Calling checkPages again
            // clears loadError and retries.
            _state.update { it.copy(sessionExpired = true) }
        } catch (_: Exception) {
            _state.update { it.copy(loadError = "Couldn't load your pages. Check your connection and try again.") }
        }
    }

    /**
     * Validate business name + website. The website is optional; when given it must have an
     * http(s) scheme (defaulted) and a valid domain. Advances to TEMPLATE step on success.
     */
    fun validateDetails(): Boolean {
        val name = _state.value.businessName.trim()
        val web = _state.value.website.trim()
        // Whitespace-only names count as empty because of the trim above.
        val nameError = if (name.isEmpty()) "Enter your business name" else null
        // Optional website; when present it needs a valid domain (scheme defaulted).
        val websiteError = if (web.isEmpty()) {
            null
        } else {
            try {
                val url = URL(normalizeUrl(web))
                val scheme = url.protocol
                val hasScheme = scheme == "http" || scheme == "https"
                val host = url.host
                // Require a host containing a dot so "example" alone fails.
                if (hasScheme && host.contains(".")) null else "Enter a valid website address, e.g. example.com"
            } catch (_: Exception) {
                "Enter a valid website address, e.g. example.com"
            }
        }

        // Both errors are written on every call, so stale messages from an earlier attempt are
        // cleared.
        _state.update { it.copy(nameError = nameError, websiteError = websiteError) }
        return if (nameError == null && websiteError == null) {
            _state.update { it.copy(step = OnboardingStep.TEMPLATE) }
            true
        } else {
            false
        }
    }

    /**
     * Create the page. When a website was given the flow goes to [OnboardingStep.RESEARCH_OFFER]
     * so the import offer shows; without a website it goes straight to [OnboardingStep.DONE].
     */
    suspend fun createPage() {
        // A snapshot taken before the CREATING update. All later values (name, website, template)
        // come from it, not from live state.
        val s = _state.value
        // With no template chosen this returns without changing state or showing an error.
        val template = s.template ?: return

        _state.update { it.copy(step = OnboardingStep.CREATING, createError = null) }

        // Send the normalized root to scrape (trimmed; null when blank).
        val websiteUrl = s.website.trim().ifEmpty { null }?.let { normalizeUrl(it) }

        try {
            val page = repository.createPage(s.businessName.trim(), s.businessName.trim(), template.id, websiteUrl).getOrThrow()
            createdPage = page

            if (websiteUrl != null) {
                // A website was given: offer to import from it.
                _state.update {
                    it.copy(
                        step = OnboardingStep.RESEARCH_OFFER,
                        createdPageId = page.id,
                        createdPageTitle = page.title ?: s.businessName.trim(),
                        researchError = null,
                    )
                }
            } else {
                // No website given → nothing to import, go straight to done.
                _state.update {
                    it.copy(
                        step = OnboardingStep.DONE,
                        createdPageId = page.id,
                        createdPageTitle = page.title ?: s.businessName.trim(),
                    )
                }
            }
        } catch (_: SessionExpiredException) {
            _state.update { it.copy(sessionExpired = true) }
        } catch (_: Exception) {
            // Only here does failure move the step. Session expiry keeps it at CREATING.
            _state.update {
                it.copy(step = OnboardingStep.CREATE_ERROR, createError = "Couldn't create your page. Check your connection and try again.")
            }
        }
    }

    // ----- Navigation -----

    /** Consume the one-shot navigate-to-dashboard signal (after the host opens the dashboard). */
    fun clearNavigateToDashboard() {
        // StateFlow only emits when the value changes, so this must go back to false before a
        // later true can signal again.
        _navigateToDashboard.value = false
    }

    /** Advance to the DONE step. */
    fun markDone() {
        _state.update { it.copy(step = OnboardingStep.DONE) }
    }

    /** Signals the host to navigate to the dashboard. */
    fun enableDashboardNavigation() {
        _navigateToDashboard.value = true
    }

    // ----- State setters -----

    fun setBusinessName(value: String) {
        _state.update { it.copy(businessName = value, nameError = null) }
    }

    fun setWebsiteUrl(value: String) {
        _state.update { it.copy(website = value, websiteError = null) }
    }

    fun selectTemplate(template: PageTemplate) {
        _state.update { it.copy(template = template) }
    }

    fun navigateToDashboard() {
        _navigateToDashboard.value = true
    }

    /** Reset the onboarding state back to the initial DETAILS state. */
    fun resetToDetails() {
        // Replaces the whole state, so name, website, template, errors and sessionExpired all
        // return to defaults.
        _state.update { OnboardingUiState(step = OnboardingStep.DETAILS) }
    }

    /**
     * Kick off the research job. The elapsed-seconds ticker started in the same launched block is
     * cancelled once research finishes. On success → RESEARCH_DONE; on per-call failure OR
     * timeout → fall back to RESEARCH_OFFER with an inline warning.
     */
    fun startResearch(scope: CoroutineScope): Job {
        // Guard: if research is already running, return the existing job rather than double-enqueuing.
        val existing = researchJob
        if (existing != null && existing.isActive) return existing

        // Read once before launching. When no page was created this is null, error() throws
        // IllegalStateException inside the timeout, and the generic catch turns it into the
        // offer-with-warning state.
        val pageId = createdPage?.id

        val job = scope.launch {
            // Each run restarts the counter at 0 and clears any warning left from an earlier
            // attempt.
            _state.update { it.copy(step = OnboardingStep.RESEARCHING, researchElapsedSeconds = 0, researchError = null) }

            // ticker increments the elapsed counter every second while research runs in parallel.
            val ticker = launch {
                while (isActive) {
                    // The counter is approximate. With the 120_000 ms default, the fallback lands
                    // when it shows about 120.
                    delay(1_000)
                    _state.update { it.copy(researchElapsedSeconds = it.researchElapsedSeconds + 1) }
                }
            }
            // TimeoutCancellationException is a subclass of CancellationException, so its catch
            // must stay ahead of the CancellationException one. Otherwise a timeout would return
            // to the offer without the warning.
            try {
                val result = withTimeout(researchTimeoutMs) {
                    // Fails when no page has been created yet.
                    repository.researchPage(pageId ?: error("no created page")).getOrThrow()
                }
                _state.update { it.copy(step = OnboardingStep.RESEARCH_DONE, researchProductsFound = result.productsFound) }
            } catch (_: TimeoutCancellationException) {
                // Import can't finish in time → fall back to the offer with a warning.
                _state.update {
                    it.copy(
                        step = OnboardingStep.RESEARCH_OFFER,
                        researchError = "Couldn't import from your website right now — you can run the import later from the dashboard.",
                    )
                }
            } catch (_: CancellationException) {
                // Cancelling an import returns to the RESEARCH_OFFER; the cancellation is not rethrown.
                _state.update { it.copy(step = OnboardingStep.RESEARCH_OFFER) }
            } catch (_: SessionExpiredException) {
                _state.update { it.copy(sessionExpired = true) }
            } catch (_: Exception) {
                // Import failed → fall back to the offer with a warning.
                _state.update {
                    it.copy(
                        step = OnboardingStep.RESEARCH_OFFER,
                        researchError = "Couldn't import from your website right now — you can run the import later from the dashboard.",
                    )
                }
            } finally {
                // The ticker is a child of this job and loops until cancelled, so without this the
                // launched job would never complete. That would also leave the guard in
                // startResearch returning a stale job.
                ticker.cancel()
            }
        }
        researchJob = job
        return job
    }

    /**
     * Cancelling an import does NOT create any catalog. It cancels the running import job; the
     * flow returns to the RESEARCH_OFFER.
     */
    fun cancelResearch() {
        // Does nothing when no research has started or it already finished. Otherwise the running
        // job sees a CancellationException and returns to RESEARCH_OFFER.
        researchJob?.cancel()
    }

    companion object {
        /** Default 120 s research timeout. */
        const val DEFAULT_RESEARCH_TIMEOUT_MS = 120_000L

        const val IMPORT_LATER_NOTE = "Couldn't import from your website right now \u2014 you can run the import later from the dashboard."

        /**
         * Normalize a typed website root — trim, and default the scheme to `https://` when the user
         * omitted one.
         */
        fun normalizeUrl(input: String): String {
            val trimmed = input.trim()
            return if (trimmed.contains("://")) trimmed else "https://$trimmed"
        }
    }
}
