/*
 * Signs in as the owner and walks from More to Learn, waiting for screen text at each step.
 */
package me.torrilix.merchant.feature.learn

import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Learn from More: a category's guides, a search, and an article read as text. */
@RunWith(RobolectricTestRunner::class)
class LearnJourneyTest : Journey() {
    @Test
    fun aCategoryIsBrowsedAnArticleFoundBySearchAndRead() {
        signedIn("owner@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Aprender") }
            tap("Aprender")
            until { shows("First steps with your page") }
            // Matched as a substring. The category counts as open once its guide is listed and the
            // first steps guide is gone.
            tap("Llamadas de voz", substring = true)
            until { shows("Tips for the voice agent") && !shows("First steps with your page") }
            // The search runs only when Search is tapped, and its result is then opened and read.
            type("Search articles", "reviews")
            tap("Search")
            until { shows("Collect reviews after a visit") }
            tap("Collect reviews after a visit", substring = true)
            until { shows("Send a message the day after the appointment.") }
        }
    }
}
