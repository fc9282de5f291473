/*
 * Drives the crash pieces directly on a plain Application: the handler saves the crash and still
 * passes it to the previous handler, an upload refused with 503 keeps the report, and an HTTP
 * upload to TestBackend.stub empties the store and delivers the report exactly once.
 */
package me.torrilix.merchant.core.crash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun crashIsSavedPassedOnAndUploadedOnce() {
        val store = CrashStore(File(context.filesDir, "crashes"))
        var passedOn: Throwable? = null
        val crash = IllegalStateException("boom")
        // The first argument receives the crash after the store has it; capturing it shows the
        // crash is handed on unchanged.
        ChainingCrashHandler({ _, e -> passedOn = e }, store, {}).uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, passedOn)
        assertEquals(1, store.pending().size)

        // A server that refuses keeps the report for the next start.
        CrashUploader(store) { 503 }.run()
        assertEquals(1, store.pending().size)

        // The stub's crash list is kept for the whole run, so only entries added after this count
        // are checked; single() fails if the upload sent none or more than one.
        val before = TestBackend.stub.crashes.size
        CrashUploader(store, HttpCrashTransport("${TestBackend.stub.origin}/api/crashes")).run()
        assertTrue(store.pending().isEmpty())
        assertEquals("boom", TestBackend.stub.crashes.drop(before).single()["message"])
    }
}
