package me.torrilix.merchant.feature.activity

import me.torrilix.merchant.Journey
import me.torrilix.merchant.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activity feed from More: the merchant's events, a filter that leaves none, a search, and the saved feed offline. */
@RunWith(RobolectricTestRunner::class)
class ActivityJourneyTest : Journey() {
    @Test
    fun theFeedIsFilteredSearchedAndReadOffline() {
        // The sign-in is the account's first event.
        signedIn("activity@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Actividad") }
            tap("Actividad")
            until { shows("Buscar") && !shows("Sin actividad") }
            tap("Calls")
            until { shows("Sin actividad") }
            tap("All")
            until { !shows("Sin actividad") }
            type("Buscar", "nothing-like-this")
            until { shows("Sin actividad") }
            type("nothing-like-this", "")
            until { !shows("Sin actividad") }

            // Offline: the backend stops answering and the feed shows what it saved.
            TestBackend.stub.stop()
            tap("Calls")
            tap("All")
            until { shows("Sin conexión: mostrando la actividad guardada") && !shows("Sin actividad") }
        }
    }
}
