/*
 * Tests the customer portal repository directly: a sign-in with a Google ID token from the stub, a
 * session cookie that outlasts its jar, and an appointment action refused locally. Each repository
 * pairs a CustomerApi built on the Net's client with a CustomerSession over a cookie jar. The jar
 * defaults to the Net's own, and the restart case passes a new PersistentCookieJar over the same
 * store.
 */
package me.torrilix.merchant.feature.customer

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.network.NetworkModule_ProvideRetrofitFactory
import me.torrilix.merchant.core.network.PersistentCookieJar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import stubs.signin.StubSignIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerPortalTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var net: Net

    @Before
    fun setUp() {
        TestBackend.stub
        // A new Net per test, created after the backend stub has been read.
        net = Net(context)
    }

    private fun repository(jar: PersistentCookieJar = net.cookieJar) = CustomerRepository(
        NetworkModule_ProvideRetrofitFactory.provideRetrofit(net.client).create(CustomerApi::class.java),
        CustomerSession(jar),
    )

    @Test
    fun customerSignInKeepsTheCookieAndHomeLoadsWithIt() = runBlocking {
        StubSignIn.email = "carla@example.com"
        val signIn = repository().signInWithIdToken(net.googleIdToken(net.authManager.fetchGoogleClientId()!!))
        assertTrue(signIn is CustomerRepository.SignInResult.Ok)

        // A restart: a new jar over the same stored cookies.
        val home = CustomerHomeViewModel(repository(PersistentCookieJar(net.store)))
        home.load()
        // && binds tighter than ||, so the loop runs while loading, or while there is no profile
        // and the state is not signed out.
        while (home.state.value.loading || home.state.value.profile == null && !home.state.value.signedOut) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("carla@example.com", home.state.value.profile?.email)
        assertEquals(listOf("ap_1"), home.state.value.appointments.map { it.id })
        // StubSignIn.email is shared by the tests, so it is set back to the owner account.
        StubSignIn.email = "owner@example.com"
    }

    @Test
    fun appointmentActionWithoutAManageTokenIsRefusedBeforeAnyRequest() = runBlocking {
        // A pending appointment with no manage token, built from a map by fromMap.
        val appointment = mapOf<String, Any?>("id" to "ap_1", "status" to "pending").fromMap()!!
        val result = repository().confirm(appointment)
        assertEquals(CustomerRepository.LoadResult.Error("This appointment has no manage link", null), result)
    }
}
