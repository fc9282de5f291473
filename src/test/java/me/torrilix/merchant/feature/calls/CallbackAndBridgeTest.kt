/*
 * Drives `CallbackViewModel` and `BridgeViewModel` directly, with no UI, against `TestBackend`.
 * Each test uses a signed-in `Net` and the app's Room database from
 * `DataModule_ProvideDatabaseFactory`. The models finish their work across the Robolectric main
 * looper and other threads, so every step waits through `settle` before it checks results. The
 * voicemail test puts in place a test WorkManager that runs on a `SynchronousExecutor`, with a
 * factory that builds `UploadWorker` from the same database and API. The upload then runs inline
 * once its constraints are marked met.
 */
package me.torrilix.merchant.feature.calls

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.data.DataModule_ProvideDatabaseFactory
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.work.UploadWorker
import me.torrilix.merchant.feature.bridge.BridgeRepository
import me.torrilix.merchant.feature.bridge.BridgeViewModel
import me.torrilix.merchant.feature.callback.CallbackFlowState
import me.torrilix.merchant.feature.callback.CallbackRepository
import me.torrilix.merchant.feature.callback.CallbackViewModel
import me.torrilix.merchant.feature.callback.QueueUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallbackAndBridgeTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs up to 500 rounds of idling the main looper, checking `until` and sleeping 10 ms, so it
     * waits about five seconds at most. It returns as soon as the check holds, and on timeout it
     * returns silently, leaving the next assertion to fail.
     */
    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aCallbackIsRequestedFromTheQueueAndCompleted() {
        TestBackend.stub
        val net = Net(context).apply { signIn() }
        val model = CallbackViewModel(CallbackRepository(net.api, DataModule_ProvideDatabaseFactory.provideDatabase(context).pendingVoicemailDao()), context)
        // The flow is expected to reach `Ringing` before the queue is refreshed, so the refreshed
        // queue can list `call_2`.
        model.initiate("call_2", voicemailOnly = false)
        settle { model.flowState.value is CallbackFlowState.Ringing }
        model.refreshQueue()
        settle { (model.queueState.value as? QueueUiState.Ready)?.items?.any { it.callId == "call_2" } == true }
        // Dismissing is expected to drop `call_2` from the `Ready` list and to return `flowState`
        // to `Idle`.
        model.dismiss("call_2")
        settle { (model.queueState.value as? QueueUiState.Ready)?.items?.none { it.callId == "call_2" } == true }
        assertEquals(CallbackFlowState.Idle, model.flowState.value)
    }

    @Test
    fun aRecordedVoicemailIsQueuedUploadedAndRemoved() {
        TestBackend.stub
        val net = Net(context).apply { signIn() }
        val db = DataModule_ProvideDatabaseFactory.provideDatabase(context)
        // `SynchronousExecutor` runs the work on the calling thread. The custom factory hands
        // `UploadWorker` the same `db` and `net.api` the model uses, so the worker finds the row
        // the model queued.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder()
            .setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : androidx.work.WorkerFactory() {
                override fun createWorker(c: android.content.Context, name: String, params: androidx.work.WorkerParameters) =
                    UploadWorker(c, params, db, net.api, AppIntegrityReporter())
            }).build())
        val model = CallbackViewModel(CallbackRepository(net.api, db.pendingVoicemailDao()), context)
        // The 4096 bytes count up and wrap every 256 values, giving non-empty recorded audio.
        runBlocking { model.sendVoicemail("call_1", ByteArray(4096) { it.toByte() }, 3_000) }
        settle { model.pendingVoicemails.value.isNotEmpty() }
        val pending = model.pendingVoicemails.value.single()
        // The upload is enqueued as unique work named "voicemail-" plus the pending id; `single()`
        // requires exactly one request under that name.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("voicemail-${pending.id}").get().single()
        // The test driver marks the request's constraints as met, which lets the queued upload
        // run.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        settle { WorkManager.getInstance(context).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED }
        // A successful upload is expected to delete the pending row and to leave exactly one
        // voicemail on the backend.
        assertTrue(runBlocking { db.pendingVoicemailDao().findById(pending.id) } == null)
        assertEquals(1, TestBackend.stub.voicemails.size)
    }

    @Test
    fun anIncomingRingIsAnsweredWithIceExchangedAndAnotherDeclined() {
        TestBackend.stub
        val net = Net(context).apply { signIn() }
        val model = BridgeViewModel(context, BridgeRepository(net.api, AppIntegrityReporter()))
        val offer = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=sendrecv\r\n"
        // The ring is placed before polling starts, so the first polls can find it.
        val first = TestBackend.stub.ring("p_bakery", offer)
        model.startPolling()
        settle { model.state.value.rings.any { it.sessionId == first } }
        model.answer(first)
        // Answering is judged on the backend: the session must read "answered" and hold at least
        // one ICE candidate from the owner.
        settle { TestBackend.stub.bridgeSession(first)!!["state"] == "answered" && TestBackend.stub.ownerIce(first).isNotEmpty() }
        // The answer SDP must carry `a=sendrecv`, the direction the offer asked for.
        assertTrue((TestBackend.stub.bridgeSession(first)!!["answer_sdp"] as String).contains("a=sendrecv"))
        TestBackend.stub.callerIce(first, """{"candidate":"candidate:2 1 udp 1 10.0.0.2 6000 typ host","sdpMid":"0","sdpMLineIndex":0}""")
        // The caller's candidate may land after the first ICE poll, so the poll interval is let pass.
        settle { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_500)); model.state.value.activeState == "CONNECTED" }
        assertEquals("CONNECTED", model.state.value.activeState)
        // Ending the call must move the backend session to "ended".
        model.endCall()
        settle { TestBackend.stub.bridgeSession(first)!!["state"] == "ended" }

        // Polling is still running, so this second ring shows up without restarting it.
        val second = TestBackend.stub.ring("p_bakery", offer)
        settle { model.state.value.rings.any { it.sessionId == second } }
        model.decline(second)
        settle { TestBackend.stub.bridgeSession(second)!!["state"] == "declined" }
        // Polling is stopped only after the decline has reached the backend.
        model.stopPolling()
        assertEquals("declined", TestBackend.stub.bridgeSession(second)!!["state"])
    }
}
