/*
 * Runs two screens in a Compose test rule on view models backed by the signed-in test backend, and
 * works them through semantics nodes. One test finds a provider card by its test tag, types a key
 * into the card's text field and presses its connect button. The other checks that tapping a
 * booking's row reports that booking's id to the screen's open callback. Waits are tied either to
 * view model state or to a count of matching nodes, each with a time limit.
 */
package me.torrilix.merchant.feature.account

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.feature.appointments.AppointmentsRepository
import me.torrilix.merchant.feature.appointments.AppointmentsScreen
import me.torrilix.merchant.feature.appointments.AppointmentsViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreensTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Counts nodes whose text contains the given string. fetchSemanticsNodes gives an empty list
     * instead of failing when nothing matches, which suits the polling in waitUntil.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun aProviderKeyIsConnectedFromItsCard() {
        TestBackend.stub
        val net = Net(ApplicationProvider.getApplicationContext()).apply { signIn("screen-keys@example.com") }
        val model = AccountViewModel(AccountRepository(net.api, AppIntegrityReporter()), net.authManager)
        compose.setContent { ApiKeysScreen(viewModel = model, onBack = {}, onAction = {}) }
        // The cards appear only once infraRows has loaded; before that there is no tagged node to
        // type into.
        compose.waitUntil(5_000) { model.state.value.infraRows.isNotEmpty() }
        // Restricting both the text field and the button to descendants of the card tagged
        // infra_key_gemini keeps them apart from the same controls on other providers' cards.
        compose.onNode(hasSetTextAction() and hasAncestorTag("infra_key_gemini")).performTextInput("AIzaSyA0123456789abcdefXYZ")
        compose.onNode(hasText("Conectar") and hasAncestorTag("infra_key_gemini")).performClick()
        compose.waitUntil(5_000) { count("Clave conectada.") > 0 }
        compose.onNodeWithText("Clave conectada.").assertExists()
    }

    @Test
    fun theAppointmentsListShowsTheBookings() {
        TestBackend.stub
        val net = Net(ApplicationProvider.getApplicationContext()).apply { signIn() }
        val model = AppointmentsViewModel(AppointmentsRepository(net.api, AppIntegrityReporter()))
        var opened: String? = null
        // The open callback stores the id it receives in opened, which the test then checks.
        compose.setContent { AppointmentsScreen(onOpenAppointment = { opened = it }, goLogin = {}, viewModel = model) }
        compose.waitUntil(5_000) { count("Cake pickup") > 0 }
        compose.onNodeWithText("Cake pickup", substring = true).performClick()
        compose.waitUntil(2_000) { opened != null }
        // The row showing "Cake pickup" belongs to booking ap_1 in the stub data.
        org.junit.Assert.assertEquals("ap_1", opened)
    }

    /**
     * Matches any node that has an ancestor with the given test tag.
     */
    private fun hasAncestorTag(tag: String) = androidx.compose.ui.test.hasAnyAncestor(hasTestTag(tag))
}
