package me.torrilix.merchant.feature.setup

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetupTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aGatewayIsAddedAndListedAndABadOneRefused() {
        TestBackend.stub
        val net = Net(context).apply { signIn("gateways@example.com") }
        val model = SetupViewModel(SetupRepository(net.api), net.authManager)
        settle { !model.state.value.loading }
        model.addGateway("bitcoin", "{}", false, 0, listOf("USD"))
        settle { model.state.value.error != null }
        assertEquals("Unknown gateway type: bitcoin", model.state.value.error)

        model.addGateway("manual", "{\"instructions\": \"Pay at the counter\"}", true, 0, listOf("EUR"))
        settle { model.state.value.gateways.isNotEmpty() }
        assertEquals(listOf("manual"), model.state.value.gateways.map { it.gatewayType })
        assertEquals("Gateway connected (active).", model.state.value.notice)
    }
}
