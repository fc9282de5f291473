package me.torrilix.merchant.core.update

import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Journey
import me.torrilix.merchant.TorriLixApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The release found by the check at the app's start and by the daily worker, and its notice opening the update screen. */
@RunWith(RobolectricTestRunner::class)
class UpdateJourneyTest : Journey() {
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!
    private fun notice() = shadowOf(notifications).allNotifications.firstOrNull { it.channelId == "updates_channel" }

    @Test
    fun theReleaseFoundAtStartIsNotifiedAndItsNoticeOpensTheUpdateScreen() = start { scenario ->
        until { notice() != null }
        open(scenario, shadowOf(notice()!!.contentIntent).savedIntent)
        until { shows("Nueva versión") }
    }

    @Test
    fun theDailyCheckQueuedAtStartFindsTheReleaseToo() {
        start { until { notice() != null } }
        notifications.cancelAll()
        val daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateCheckWorker.UNIQUE_NAME).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, daily.state)
        // The queued work runs as WorkManager runs it: built by the app's own worker factory.
        val worker = TestListenableWorkerBuilder<UpdateCheckWorker>(app)
            .setWorkerFactory((app as TorriLixApp).workManagerConfiguration.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertNotNull(notice())
    }
}
