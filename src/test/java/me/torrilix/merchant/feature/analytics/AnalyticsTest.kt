/*
 * Checks that AnalyticsViewModel summarises site events recorded for a newly created page and
 * keeps them when the window widens to 7 days. The page is created through the API, three events
 * are logged against it, and the view model loads the summary over the main looper.
 */
package me.torrilix.merchant.feature.analytics

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.network.toJsonMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {
    @Test
    fun summaryCountsTheVisitorsEventsOfTheWindow() {
        val stub = TestBackend.stub
        val net = Net(ApplicationProvider.getApplicationContext())
        net.signIn("analyst@example.com")
        val pageId = runBlocking {
            net.api.createPage(toJsonMap(mapOf("title" to "Stats Shop", "business_name" to "Stats Shop", "template" to "store"))).body()!!.page!!.id!!
        }
        stub.siteEvent(pageId, "page_view", "s1")
        stub.siteEvent(pageId, "page_view", "s2")
        // Two page views from sessions s1 and s2 plus a buy click in s2 should give 2 views, 1 buy
        // click and 2 distinct sessions.
        stub.siteEvent(pageId, "buy_click", "s2")

        val model = AnalyticsViewModel(AnalyticsRepository(net.api))
        // The looper is idled only while loading; once loading ends, the remaining rounds do
        // nothing.
        repeat(500) { if (model.state.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        val summary = model.state.value.summary!!
        assertEquals(2, summary.pageViews)
        assertEquals(1, summary.buyClicks)
        assertEquals(2, summary.sessions)
        assertEquals(listOf("Stats Shop"), summary.topPages.map { it.title })

        model.setDays(7)
        // Waits until the summary reports 7 days. The counts stay at 2 because the same events
        // fall inside the wider window.
        repeat(500) { if (model.state.value.summary?.days != 7) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(7, model.state.value.summary!!.days)
        assertEquals(2, model.state.value.summary!!.pageViews)
    }
}
