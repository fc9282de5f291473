package me.torrilix.merchant.core.auth

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenManagerTest {
    @Test
    fun savedTokensAreReadBackAndClearedTogether() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "tokens.preferences_pb") }
        val tokens = TokenManager(store)
        assertNull(tokens.getAccessToken())

        tokens.saveTokens("access-1", "refresh-1")
        assertEquals("access-1", tokens.getAccessToken())
        assertEquals("refresh-1", tokens.getRefreshToken())

        tokens.clearTokens()
        assertNull(tokens.getAccessToken())
        assertNull(tokens.getRefreshToken())
    }
}
