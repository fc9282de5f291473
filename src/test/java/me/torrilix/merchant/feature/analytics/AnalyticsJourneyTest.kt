package me.torrilix.merchant.feature.analytics

import me.torrilix.merchant.Journey
import me.torrilix.merchant.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Analytics from More: the visits a page's site reported today, counted for the last day. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJourneyTest : Journey() {
    @Test
    fun todaysVisitsAreCountedForTheLastDay() {
        // What the published site reports: three page views in two sessions and a tap on the call button.
        listOf("s1", "s1", "s2").forEach { TestBackend.stub.siteEvent("p_bakery", "page_view", it) }
        TestBackend.stub.siteEvent("p_bakery", "call_tap", "s2")
        signedIn("owner@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Analítica") }
            tap("Analítica")
            until { shows("Visitas a páginas") }
            tap("1 d")
            until { shows("3 visitas · 0 clics en productos · 1 llamadas · 0 compras") && shows("Sesiones únicas") }
            tap("Back")
            until { shows("Analítica") && !shows("Visitas a páginas") }
        }
    }
}
