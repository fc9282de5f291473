package me.torrilix.merchant.core.crash

import java.io.File
import kotlin.concurrent.thread
import me.torrilix.merchant.Journey
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A crash on one of the app's threads is kept by the handler the start installed, and the next start uploads it. */
@RunWith(RobolectricTestRunner::class)
class CrashJourneyTest : Journey() {
    @Test
    fun aCrashIsKeptAndUploadedAtTheNextStart() {
        thread(name = "worker") { throw IllegalStateException("journey crash") }.join()
        assertEquals(1, File(app.filesDir, "crashes").listFiles()!!.size)

        // The next start runs the app's onCreate again, as the platform does for a new process.
        app.onCreate()
        repeat(100) {
            if (TestBackend.stub.crashes.any { it["message"] == "journey crash" }) return
            Thread.sleep(100)
        }
        throw AssertionError("the crash never reached the backend")
    }
}
