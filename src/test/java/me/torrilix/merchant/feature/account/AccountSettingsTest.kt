/*
 * Tests the account-area view models one at a time, each built on a repository over a Net signed
 * in to the test backend. A test calls view model actions in sequence and, between them, uses
 * settle to run the main looper until the state shows the expected result. The scenarios cover
 * provider keys, Cloudflare, billing checkout, export schedules and an agent switch. Checks are
 * made on view model state, apart from billing, where a second view model reloads the plan from
 * the backend.
 */
package me.torrilix.merchant.feature.account

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.feature.infra.InfraRepository
import me.torrilix.merchant.feature.infra.InfraViewModel
import me.torrilix.merchant.feature.settings.AgentSettingsModelsKt
import me.torrilix.merchant.feature.settings.AgentSettingsRepository
import me.torrilix.merchant.feature.settings.AgentSettingsViewModel
import me.torrilix.merchant.feature.settings.AgentToggle
import me.torrilix.merchant.feature.settings.BillingRepository
import me.torrilix.merchant.feature.settings.BillingViewModel
import me.torrilix.merchant.feature.settings.ExportsRepository
import me.torrilix.merchant.feature.settings.ExportsViewModel
import me.torrilix.merchant.feature.bridge.readFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Up to 500 rounds of idling the main looper, testing the condition and sleeping 10 ms, so
     * about five seconds at most. It returns quietly on timeout, so the assertion that follows is
     * what reports a state that never arrived.
     */
    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    /**
     * Signs in as the given email; the no-argument net at the end of the class uses signIn's
     * default account instead.
     */
    private fun net(email: String) = Net(context).apply { signIn(email) }

    @Test
    fun aProviderKeyIsConnectedVerifiedAndDisconnectedAndABadKeyRefused() {
        TestBackend.stub
        val net = net("keys@example.com")
        val model = AccountViewModel(AccountRepository(net.api, AppIntegrityReporter()), net.authManager)
        model.connectKey("gemini", "short key", "Clave conectada.")
        settle { model.state.value.actionError != null }
        // The backend's rejection of the short key reaches actionError as code and message joined
        // by ": ".
        assertEquals("invalid-key: The provider rejected this key", model.state.value.actionError)

        // The key is passed with leading and trailing spaces and must still end up connected.
        model.connectKey("gemini", "  AIzaSyA0123456789abcdefXYZ  ", "Clave conectada.")
        settle { model.state.value.infraRows.any { it.info.id == "gemini" && it.connected } }
        model.verifyKey("gemini", "Clave verificada.")
        // Each wait needs both the notice and isLoading false, so the next action does not start
        // while the previous one is still running.
        settle { model.state.value.actionNotice == "Clave verificada." && !model.state.value.isLoading }
        model.disconnectKey("gemini", "Clave desconectada.")
        settle { model.state.value.actionNotice == "Clave desconectada." && !model.state.value.isLoading }
        assertFalse(model.state.value.infraRows.first { it.info.id == "gemini" }.connected)
    }

    @Test
    fun cloudflareIsConnectedAndVerified() {
        TestBackend.stub
        val model = InfraViewModel(InfraRepository(net("cloud@example.com").api, AppIntegrityReporter()))
        // The first load has to finish before connecting, so that its result cannot overwrite the
        // connected state afterwards.
        settle { !model.state.value.isLoading }
        model.connectCloudflare("cf_zone.dns.workers_0123456789abcdef", null)
        settle { model.state.value.cf?.connected == true }
        model.verifyCloudflare()
        settle { model.state.value.notice == "Verificación correcta." }
        assertEquals("Verificación correcta.", model.state.value.notice)
    }

    @Test
    fun checkoutGivesAUrlAndThePlanStaysUnpaid() {
        TestBackend.stub
        val net = net("plan@example.com")
        val model = BillingViewModel(BillingRepository(net.api, AppIntegrityReporter()))
        settle { !model.state.value.isLoading }
        model.checkout()
        settle { model.state.value.checkoutUrl != null }
        // The checkout URL has to point at the test backend's origin.
        assertTrue(model.state.value.checkoutUrl!!.startsWith(TestBackend.stub.origin))
        val again = BillingViewModel(BillingRepository(net.api, AppIntegrityReporter()))
        settle { !again.state.value.isLoading }
        // A new view model reloads billing from the backend, which shows that asking for a
        // checkout does not by itself make the plan active.
        assertFalse(again.state.value.billing!!.planActive)
    }

    @Test
    fun anExportScheduleIsSavedAndSheetsIsRefusedUntilConnected() {
        TestBackend.stub
        val model = ExportsViewModel(ExportsRepository(net("exports@example.com").api, AppIntegrityReporter()))
        settle { !model.state.value.isLoading }
        // The frequency is set in state first; createSchedule then saves it, and the wait looks
        // for a job with that frequency.
        model.setFrequency("daily")
        model.createSchedule()
        settle { model.state.value.jobs.any { it.frequency == "daily" } }
        model.exportNow()
        settle { model.state.value.error != null }
        // Exporting is refused while Google Sheets is not connected, and the error text is shown
        // as given.
        assertEquals("Conecta Google Sheets primero (desde el panel web de TorriLix).", model.state.value.error)
    }

    @Test
    fun anAgentSwitchIsSavedAndReadBack() {
        TestBackend.stub
        val model = AgentSettingsViewModel(AgentSettingsRepository(net().api, AppIntegrityReporter()))
        settle { model.state.value.pages.isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val toggle = (AgentSettingsModelsKt.getAGENT_TOGGLES() as List<AgentToggle>).first()
        model.onToggle("p_garage", toggle, on = true)
        settle { model.state.value.notice == "Guardado." && !model.state.value.isLoading }
        // The flag is read back from the page config held in state after the save, not from the
        // toggle passed in.
        assertTrue(readFlag(toggle.key, model.state.value.pages.first { it.id == "p_garage" }.config))
    }

    private fun net() = Net(context).apply { signIn() }
}
