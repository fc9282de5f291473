/*
 * Tests the appointments, SMS outbox, calendar and activity layers directly against the test
 * backend, without the UI. View models are built on repositories over a signed-in Net and driven
 * with settle, which idles the main looper until a condition holds. The last test builds
 * ActivityRepository twice over the same database: once on the live API and once on an API that
 * cannot reach the backend, so the second read has to come from the cache.
 */
package me.torrilix.merchant.feature.appointments

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.data.DataModule_ProvideDatabaseFactory
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.NetworkModule_ProvideRetrofitFactory
import me.torrilix.merchant.feature.activity.ActivityApi
import me.torrilix.merchant.feature.activity.ActivityFilter
import me.torrilix.merchant.feature.activity.ActivityRepository
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppointmentsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Up to 500 rounds of idling, checking and a 10 ms sleep; a timeout returns silently and
     * leaves the failure to the assertion.
     */
    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    private fun repository(net: Net) = AppointmentsRepository(net.api, AppIntegrityReporter())

    /**
     * Returns null when the booking is not in the loaded list.
     */
    private fun AppointmentsViewModel.status(id: String) = state.value.appointments.firstOrNull { it.id == id }?.status

    @Test
    fun aBookingIsAcceptedMarkedShowedAndAChangeProposedWithTheirTextsQueued() {
        TestBackend.stub
        val net = Net(context).apply { signIn() }
        val model = AppointmentsViewModel(repository(net))
        settle { !model.state.value.isLoading }
        model.accept("ap_1")
        settle { model.status("ap_1") == "confirmed" }
        model.markOutcome("ap_1", showed = true)
        settle { model.status("ap_1") == "completed" }
        // A proposal for ap_2 with a new date, time, 60 and a note; the view model reports it
        // through its notice.
        model.proposeEdit(model.findAppointment("ap_2")!!, "2026-12-23", "09:00", 60, "Earlier slot")
        settle { model.state.value.notice == "Edit proposal sent" }
        assertEquals("Edit proposal sent", model.state.value.notice)

        // A separate view model loads the outbox, which should now hold one text of kind confirmed
        // and one of kind proposal from the actions above.
        val outbox = SmsOutboxViewModel(repository(net))
        settle { !outbox.state.value.isLoading }
        val (confirmed, proposal) = outbox.state.value.items.let { items -> items.first { it.kind == "confirmed" } to items.first { it.kind == "proposal" } }
        outbox.markSent(confirmed.id)
        settle { outbox.state.value.items.none { it.id == confirmed.id } }
        outbox.dismiss(proposal.id)
        settle { outbox.state.value.items.none { it.id == proposal.id } }
        assertTrue(outbox.state.value.items.none { it.id == confirmed.id || it.id == proposal.id })
    }

    @Test
    fun aSyncRetriedTooOftenIsAnsweredWithTheServersConflictText() {
        TestBackend.stub
        val model = AppointmentsViewModel(repository(Net(context).apply { signIn() }))
        settle { !model.state.value.isLoading }
        // Stops calling as soon as an error appears, so the number of retries needed is whatever
        // the backend allows, up to six. Each call waits until nothing is actioning or refreshing
        // before the next one starts.
        repeat(6) {
            if (model.state.value.actionError != null) return@repeat
            model.retrySync("ap_2")
            settle { model.state.value.actioningId == null && !model.state.value.isRefreshing }
        }
        assertEquals("Too many sync attempts", model.state.value.actionError)
    }

    @Test
    fun theCalendarShowsThisMonthAndItsFeedLinkIsRegenerated() {
        TestBackend.stub
        val model = CalendarViewModel(repository(Net(context).apply { signIn() }))
        settle { model.state.value.calendar != null }
        val month = model.state.value.calendar!!.month!!
        // The loaded month must be the current month and contain a day whose date equals today in
        // ISO form, as LocalDate.toString gives it.
        assertEquals(LocalDate.now().monthValue, month.month)
        assertTrue(month.weeks!!.flatten().any { it.date == LocalDate.now().toString() })
        val before = model.state.value.calendar!!.feed?.url
        model.regenerateFeed()
        settle { model.state.value.feedNotice != null }
        // Regenerating must replace the feed URL shown before.
        assertNotEquals(before, model.state.value.calendar!!.feed?.url)
    }

    @Test
    fun theActivityFeedFiltersAndFallsBackToTheCacheOffline() = runBlocking {
        TestBackend.stub
        val net = Net(context).apply { signIn("activity@example.com") }
        val db = DataModule_ProvideDatabaseFactory.provideDatabase(context)
        runBlocking { net.api.createPage(me.torrilix.merchant.core.network.toJsonMap(mapOf("title" to "Feed Shop"))) }
        val live = ActivityRepository(NetworkModule_ProvideRetrofitFactory.provideRetrofit(net.client).create(ActivityApi::class.java), db.activityDao(), net.store)
        val all = live.feed(ActivityFilter.ALL, null, null, 100) as ActivityRepository.FeedResult.Ok
        // Newest first: the page created above comes before the sign-in event.
        assertEquals(listOf("page_created", "auth_signin"), all.events.map { it.eventType })
        val calls = live.feed(ActivityFilter.CALLS, null, null, 100) as ActivityRepository.FeedResult.Ok
        assertTrue(calls.events.isEmpty())

        // An API that cannot reach the test backend, so the feed request fails.
        val down = Retrofit.Builder().baseUrl("http://127.0.0.1:9/api/").client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ActivityApi::class.java)
        // The query "feed" is applied to the cached events saved by the live reads over the same
        // database, leaving only the page_created event.
        val offline = ActivityRepository(down, db.activityDao(), net.store).feed(ActivityFilter.ALL, "feed", null, 100) as ActivityRepository.FeedResult.Ok
        assertTrue(offline.fromCache)
        assertEquals(listOf("page_created"), offline.events.map { it.eventType })
    }
}
