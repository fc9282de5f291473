/*
 * Drives OnboardingFlow directly for a newly signed-in account, reading the step from its state
 * after each call. The calls check pages, validate details, choose a template, create the page and
 * research the website. They run in that order inside one runBlocking, and the created page is
 * confirmed through the raw API.
 */
package me.torrilix.merchant.feature.onboarding

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun wizardValidatesDetailsCreatesThePageAndResearchesItsWebsite() = runBlocking {
        TestBackend.stub
        val net = Net(context)
        net.signIn("newcomer@example.com")
        val flow = OnboardingFlow(OnboardingRepository(net.api, AppIntegrityReporter()))

        flow.checkPages()
        assertEquals(OnboardingStep.DETAILS, flow.state.value.step)
        // With no business name and a value that is not a site, validation fails.
        flow.setWebsiteUrl("not a site")
        assertEquals(false, flow.validateDetails())
        flow.setBusinessName("Corner Florist")
        // A bare host without a scheme passes once a business name is set.
        flow.setWebsiteUrl("florist.example")
        assertTrue(flow.validateDetails())
        flow.selectTemplate(PageTemplate.STORE)
        flow.createPage()
        assertEquals(OnboardingStep.RESEARCH_OFFER, flow.state.value.step)

        // Research is launched in this runBlocking scope and joined, so the step is final when it
        // is read.
        flow.startResearch(this).join()
        assertEquals(OnboardingStep.RESEARCH_DONE, flow.state.value.step)
        val pages = net.api.getPages().body()!!.pages!!
        assertEquals(listOf("Corner Florist"), pages.map { it.title })
        // The id the flow kept must be that of the account's single page.
        assertEquals(flow.state.value.createdPageId, pages.single().id)
    }
}
