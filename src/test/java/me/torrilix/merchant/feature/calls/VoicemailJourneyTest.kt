package me.torrilix.merchant.feature.calls

import android.Manifest
import android.media.MediaRecorder
import androidx.room.RoomDatabase
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import java.io.File
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.DaggerTorriLixApp_HiltComponents_SingletonC
import me.torrilix.merchant.Journey
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.TorriLixApp
import me.torrilix.merchant.core.work.UploadWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

/** A voicemail recorded on the callback screen, queued while offline, and sent when retried. */
@RunWith(RobolectricTestRunner::class)
class VoicemailJourneyTest : Journey() {
    /** Runs the queued upload of [pendingId] as WorkManager would, with the app's own worker factory. */
    private fun upload(pendingId: String, attempt: Int) = runBlocking {
        TestListenableWorkerBuilder<UploadWorker>(app).setWorkerFactory((app as TorriLixApp).workManagerConfiguration.workerFactory)
            .setInputData(workDataOf(UploadWorker.KEY_PENDING_ID to pendingId)).setRunAttemptCount(attempt).build().doWork()
    }

    private fun work(pendingId: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork("voicemail-$pendingId").get().single()

    @Test
    @Config(shadows = [MicrophoneRecorder::class])
    fun aVoicemailIsRecordedQueuedAndRetriedAfterAFailedUpload() {
        signedIn("owner@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The Compose test runs the screen's coroutines on the main thread even where they switch to
        // Room's own (a device does not), so the app's database is told to accept them there.
        val db = ((app as TorriLixApp).generatedComponent() as DaggerTorriLixApp_HiltComponents_SingletonC.SingletonCImpl).provideDatabaseProvider.get()
        RoomDatabase::class.java.getDeclaredField("allowMainThreadQueries").apply { isAccessible = true }.setBoolean(db, true)
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Devoluciones") }
            tap("Devoluciones")
            until { shows("New callback") }
            type("Call ID", "call_1")
            tap("Voicemail only")
            tap("Record")
            until { shows("Stop") }
            tap("Stop")
            // Offline: the upload fails and the voicemail stays queued.
            TestBackend.stub.stop()
            tap("Send")
            until { shows("Show outbox (1)") }
            val pending = runBlocking { db.pendingVoicemailDao().getAll() }.single()
            assertEquals(ListenableWorker.Result.retry(), upload(pending.id, 0))

            TestBackend.stub.start(java.net.URI(TestBackend.stub.origin).port)
            val queued = work(pending.id).id
            tap("Show outbox (1)")
            tap("Retry")
            // Retry queues the upload afresh, and WorkManager runs it.
            until { work(pending.id).id != queued }
            assertEquals(ListenableWorker.Result.success(), upload(pending.id, 1))
            assertEquals("call_1", TestBackend.stub.voicemails.single()["call_id"])
        }
    }
}

/** The device's recorder: the take lands in the output file once recording starts. */
@Implements(MediaRecorder::class)
class MicrophoneRecorder : ShadowMediaRecorder() {
    @Implementation
    public override fun start() {
        super.start()
        File(outputPath).writeBytes(ByteArray(4096) { it.toByte() })
    }
}
