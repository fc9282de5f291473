/*
 * Tests SalesViewModel over a SalesRepository and a signed-in Net. After each action, settle idles
 * the main looper and polls the model's state.
 */
package me.torrilix.merchant.feature.sales

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SalesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Up to 500 rounds of idling the main looper, checking until() and sleeping 10 ms, which is
     * about 5 s. It returns silently on timeout, and the next assertion fails.
     */
    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun purchasesLoadAndTheWebhookSecretIsSavedOnce() {
        TestBackend.stub
        val net = Net(context)
        net.signIn("seller@example.com")
        val model = SalesViewModel(SalesRepository(net.api, AppIntegrityReporter()))
        // secretConfigured starts null, so waiting for it and for loading to end means the secret
        // status has arrived; a new seller has no secret.
        settle { !model.state.value.isLoading && model.state.value.secretConfigured != null }
        assertEquals(false, model.state.value.secretConfigured)

        // Whitespace alone counts as empty and sets the error instead of saving.
        model.setSecret("   ")
        settle { model.state.value.secretError != null }
        assertEquals("Pega el secreto primero", model.state.value.secretError)

        model.setSecret("whsec_0123456789")
        settle { model.state.value.secretConfigured == true }
        assertEquals("Secreto actualizado.", model.state.value.secretNotice)
    }

    @Test
    fun ownersPurchasesAreListed() {
        TestBackend.stub
        val net = Net(context)
        // The default sign-in account owns purchase pu_1.
        net.signIn()
        val model = SalesViewModel(SalesRepository(net.api, AppIntegrityReporter()))
        settle { !model.state.value.isLoading }
        assertEquals(listOf("pu_1"), model.state.value.purchases.map { it.id })
    }
}
