/*
 * Walks More → Casos in the UI. The Sunrise Bakery page's case list loads, the wedding-cake entry
 * is opened, and its story text is shown.
 */
package me.torrilix.merchant.feature.cases

import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cases from More: a page's published stories found through its site's sitemap, and one read. */
@RunWith(RobolectricTestRunner::class)
class CasesJourneyTest : Journey() {
    @Test
    fun aPagesCaseIsFoundOnItsSiteAndRead() {
        signedIn("owner@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Casos") }
            tap("Casos")
            until { shows("Casos anonimizados") && shows("Sunrise Bakery") }
            tap("Sunrise Bakery")
            until { shows("wedding-cake") }
            // `substring = true` matches the node whose text merely contains the slug.
            tap("wedding-cake", substring = true)
            until { shows("La persona") && shows("The cake arrived a day early.") }
        }
    }
}
