/*
 * Tests `CallsRepository`'s paging source, its CSV export, `CallDetailViewModel` and
 * `DialerViewModel` against `TestBackend`. `repository()` builds the repository on a signed-in
 * `Net` by default; passing an unsigned `Net` gives the expired-session case. `load` runs one
 * `Refresh` and casts the result to `Page`, so an error result fails with a cast exception. The
 * view-model tests wait through `settle`.
 */
package me.torrilix.merchant.feature.calls

import android.app.Application
import android.os.Looper
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.data.DataModule_ProvideDatabaseFactory
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.CallDto
import me.torrilix.merchant.feature.dialer.DialerRepository
import me.torrilix.merchant.feature.dialer.DialerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * `lazy` defers opening the database until a test first uses it.
     */
    private val db by lazy { DataModule_ProvideDatabaseFactory.provideDatabase(context) }

    /**
     * Idles the main looper and checks `until` up to 500 times with 10 ms sleeps, about five
     * seconds, and returns quietly on timeout.
     */
    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    private fun repository(net: Net = Net(context).apply { signIn() }) =
        CallsRepository(net.api, db.callLogDao(), context, AppIntegrityReporter())

    /**
     * The load size is 1, so each page holds one call: the first load gives one row, and its
     * `nextKey` leads to the other call.
     */
    private fun load(source: PagingSource<String, CallDto>, key: String?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 1, false)) as PagingSource.LoadResult.Page
    }

    @Test
    fun theCallListPagesFiltersByPageAndIsWrittenToTheLog() {
        TestBackend.stub
        val repo = repository()
        val first = load(repo.createPagingSource(null, null, {}), null)
        assertEquals(1, first.data.size)
        val second = load(repo.createPagingSource(null, null, {}), first.nextKey)
        assertEquals(setOf("call_1", "call_2"), (first.data + second.data).map { it.id }.toSet())
        // The second argument narrows the list to one page: "p_garage" yields only `call_2`.
        val garage = load(repo.createPagingSource(null, "p_garage", {}), null)
        assertEquals(listOf("call_2"), garage.data.map { it.id })
        // Paged calls are also written to the local `call_log` table.
        db.openHelper.readableDatabase.query("SELECT id FROM call_log WHERE id = ?", arrayOf("call_2")).use { assertEquals(1, it.count) }
    }

    @Test
    fun anExpiredSessionFailsTheListAndSignalsIt() {
        TestBackend.stub
        var expired = false
        val result = runBlocking {
            // This `Net` is never signed in, so the load fails, and the callback given as the
            // third argument must be invoked.
            repository(Net(context)).createPagingSource(null, null, { expired = true })
                .load(PagingSource.LoadParams.Refresh(null, 20, false))
        }
        assertTrue(result is PagingSource.LoadResult.Error)
        assertTrue(expired)
    }

    @Test
    fun aCsvExportIsWrittenToTheCache() {
        TestBackend.stub
        val file = runBlocking { CallsViewModel(repository()).export("csv") }
        // The export is expected to land in the cache's "exports" folder, with a header line
        // naming `caller_name`.
        assertEquals(java.io.File(context.cacheDir, "exports"), file.parentFile)
        assertTrue(file.readText().lines().first().contains("caller_name"))
    }

    @Test
    fun callDetailShowsTheTranscriptAndReportsAnEmptyLog() {
        TestBackend.stub
        // The log is cleared so that the checks below see only this test's messages.
        ShadowLog.clear()
        val model = CallDetailViewModel(repository(), AppIntegrityReporter())
        model.load("call_1", null)
        settle { !model.state.value.loading }
        assertEquals(2, model.state.value.call!!.transcript!!.size)
        // `call_1` has a two-line transcript, so nothing about an empty log is logged for it.
        assertFalse(ShadowLog.getLogsForTag(AppIntegrityReporter.TAG).any { "call-log-empty" in it.msg })

        // Once `call_2`'s transcript is cleared, loading it must log "call-log-empty" under the
        // reporter's tag.
        TestBackend.stub.clearTranscript("call_2")
        model.load("call_2", null)
        settle { !model.state.value.loading && model.state.value.call?.id == "call_2" }
        assertTrue(ShadowLog.getLogsForTag(AppIntegrityReporter.TAG).any { "call-log-empty" in it.msg })
    }

    @Test
    fun theDialerRingsAndAnExpiredSessionIsTold() {
        TestBackend.stub
        val net = Net(context).apply { signIn() }
        val ringing = DialerViewModel(DialerRepository(net.api))
        ringing.setCallId("call_1")
        ringing.startCall()
        settle { ringing.uiState.value.statusMessage != null }
        assertTrue(ringing.uiState.value.isRinging)
        // No answer within the timeout: the ringing card stays with the no-answer message.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30))
        assertEquals("No answer — switch to voicemail.", ringing.uiState.value.statusMessage)
        assertTrue(ringing.uiState.value.isRinging)
        ringing.endCall()

        // Clearing the tokens makes the next `startCall` fail with `SESSION_EXPIRED`.
        net.tokens.clearTokens()
        val expired = DialerViewModel(DialerRepository(net.api))
        expired.setCallId("call_1")
        expired.startCall()
        settle { expired.uiState.value.error != null }
        assertEquals("SESSION_EXPIRED", expired.uiState.value.error)
    }
}
