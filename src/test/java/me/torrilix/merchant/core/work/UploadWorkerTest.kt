/*
 * Runs UploadWorker directly against the test backend and a real database, checking both outcomes
 * of one queued voicemail upload. Each run writes a cache audio file, makes sure a pending row
 * "v1" points at it, and builds the worker through a factory that passes in this test's database,
 * an authorised API and a reporter. A successful run must hand the bytes to the backend and remove
 * both the row and the file. A call the backend refuses must first ask for a retry and bump the
 * stored attempt count, then give up when the run attempt count is high enough.
 */
package me.torrilix.merchant.core.work

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import java.io.File
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.data.AppDatabase
import me.torrilix.merchant.core.data.DataModule_ProvideDatabaseFactory
import me.torrilix.merchant.core.data.PendingVoicemailEntity
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.NetworkModule_ProvideRetrofitFactory
import me.torrilix.merchant.core.network.TorriLixApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: AppDatabase
    private lateinit var api: TorriLixApi

    @Before
    fun setUp() {
        // Read only for its side effect, before signIn and the API below use the backend; the
        // value is not kept.
        TestBackend.stub
        db = DataModule_ProvideDatabaseFactory.provideDatabase(context)
        val token = TestBackend.signIn().first
        // Every request from this client carries the bearer token from the sign-in, so the
        // worker's upload is made as that signed-in account.
        val client = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        api = NetworkModule_ProvideRetrofitFactory.provideRetrofit(client).create(TorriLixApi::class.java)
    }

    @After
    fun tearDown() = db.close()

    /**
     * Rewrites the 2048-byte audio file on every call, but inserts the row only when none exists.
     * A second run in the same test therefore reuses the row with the attempt count the first run
     * left, so that count is not reset.
     */
    private fun run(callId: String, attempt: Int): ListenableWorker.Result = runBlocking {
        val audio = File(context.cacheDir, "vm.m4a").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        if (db.pendingVoicemailDao().findById("v1") == null) {
            db.pendingVoicemailDao().insert(PendingVoicemailEntity("v1", callId, audio.path, "audio/mp4", 4, 1L))
        }
        // The attempt argument becomes the WorkManager run attempt count, which the worker reads
        // to choose between retry and failure.
        TestListenableWorkerBuilder<UploadWorker>(context, workDataOf(UploadWorker.KEY_PENDING_ID to "v1"))
            .setRunAttemptCount(attempt)
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(c: Context, name: String, params: WorkerParameters) =
                    UploadWorker(c, params, db, api, AppIntegrityReporter())
            })
            .build().doWork()
    }

    @Test
    fun uploadedVoicemailReachesTheCallAndLeavesNothingBehind() = runBlocking {
        val before = TestBackend.stub.voicemails.size
        assertEquals(ListenableWorker.Result.success(), run("call_1", 0))
        // Only the entries added by this run are looked at: exactly one, whose stored bytes are
        // the full 2048 written by run.
        assertEquals(2048, (TestBackend.stub.voicemails.drop(before).single()["bytes"] as ByteArray).size)
        assertNull(db.pendingVoicemailDao().findById("v1"))
        assertFalse(File(context.cacheDir, "vm.m4a").exists())
    }

    @Test
    fun refusedUploadIsRetriedUntilTheLastAttemptThenGivenUp() = runBlocking {
        // An unknown call id makes the backend refuse the upload; on attempt 0 the worker asks to
        // retry and adds 1 to the row's attempts.
        assertEquals(ListenableWorker.Result.retry(), run("no_such_call", 0))
        assertEquals(1, db.pendingVoicemailDao().findById("v1")!!.attempts)
        // The same refusal with a run attempt count of 3 ends in failure instead of another retry.
        assertEquals(ListenableWorker.Result.failure(), run("no_such_call", 3))
    }
}
