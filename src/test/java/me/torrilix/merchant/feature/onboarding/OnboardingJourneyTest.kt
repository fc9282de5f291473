/*
 * Runs the onboarding wizard through the UI for an account with no page, then checks the backend's
 * page records.
 */
package me.torrilix.merchant.feature.onboarding

import me.torrilix.merchant.Journey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A merchant with no page yet goes from the catalog through the wizard to a page, with its website researched. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJourneyTest : Journey() {
    @Test
    fun theWizardCreatesAPageAndResearchesItsWebsite() {
        // A fresh email, so the catalog offers Crear página instead of a page list.
        signedIn("new-shop@example.com")
        start {
            until { shows("Catálogo") }
            tap("Catálogo")
            until { shows("Crear página") }
            tap("Crear página")
            until { shows("Business name") }
            type("Business name", "Corner Books")
            // The website is given here so the finished wizard can offer to import from it.
            type("Website (optional)", "https://books.example")
            tap("Next")
            until { shows("Choose a template") }
            tap("Store")
            tap("Create page")
            until { shows("Corner Books is ready.") }
            tap("Import from my website")
            until { shows("products imported.") }
        }
        // Checked after start returns. Exactly one page must exist for this account, read by title
        // with business_name as the fallback.
        assertEquals(listOf("Corner Books"), records("pages", "new-shop@example.com").map { it["title"] ?: it["business_name"] })
    }
}
