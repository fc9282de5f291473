package me.torrilix.merchant.feature.support

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.feature.setup.CreateTicketViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aTicketIsCreatedRepliedToAndClosed() {
        TestBackend.stub
        val model = SupportViewModel(SupportRepository(Net(context).apply { signIn("help@example.com") }.api, AppIntegrityReporter()))
        settle { !model.state.value.isLoading }
        var created: String? = null
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { model.created.collect { created = it } }
        model.createTicket("Calls drop", "problem", "Calls end after a minute.")
        settle { created != null }
        scope.cancel()
        model.reply(created!!, "It happened again today.")
        settle { model.state.value.thread?.messages?.size == 2 }
        model.setStatus(created!!, "closed")
        settle { model.state.value.thread?.ticket?.status == "closed" }
        assertEquals("closed", model.state.value.thread!!.ticket.status)
        assertEquals("It happened again today.", model.state.value.thread!!.messages.last().body)
    }

    @Test
    fun anOverLongSubjectIsRefusedBeforeSending() {
        TestBackend.stub
        val model = CreateTicketViewModel(Net(context).api)
        model.subject = "x".repeat(141)
        model.body = "Details"
        assertEquals("El asunto no puede pasar de 140 caracteres.", model.validate())
        model.subject = "Short"
        assertNull(model.validate())
    }
}
