package me.torrilix.merchant

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.robolectric.Robolectric
import stubs.signin.StubSignIn
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.gson.Gson
import java.io.File
import me.torrilix.merchant.core.auth.AuthInterceptor
import me.torrilix.merchant.core.auth.AuthManager
import me.torrilix.merchant.core.auth.SignInFailureReporter
import me.torrilix.merchant.core.auth.TokenAuthenticator
import me.torrilix.merchant.core.auth.TokenManager
import me.torrilix.merchant.core.network.NetworkModule_ProvideOkHttpClientFactory
import me.torrilix.merchant.core.network.NetworkModule_ProvideRetrofitFactory
import me.torrilix.merchant.core.network.PersistentCookieJar
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.session.SessionModule_ProvideSessionPrefsFactory
import me.torrilix.merchant.core.session.SessionStore
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.backend.StubBackend

/** The app's network parts, built and joined as the app's Hilt graph builds them. */
class Net(context: Context) {
    val tokens = TokenManager(PreferenceDataStoreFactory.create { File(context.filesDir, "auth_tokens.preferences_pb") })
    val store = SessionStore(SessionModule_ProvideSessionPrefsFactory.provideSessionPrefs(context))
    val cookieJar = PersistentCookieJar(store)
    val client = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(
        cookieJar, HttpLoggingInterceptor(), AuthInterceptor(tokens), TokenAuthenticator(tokens),
    )
    val api: TorriLixApi = NetworkModule_ProvideRetrofitFactory.provideRetrofit(client).create(TorriLixApi::class.java)
    val authManager = AuthManager(api, cookieJar, store, tokens, SignInFailureReporter(), context)

    /** A Google ID token from the app's own Credential Manager call, answered by the sign-in stand-in. */
    suspend fun googleIdToken(clientId: String): String {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        StubSignIn.useOn(activity)
        val option = GetGoogleIdOption.Builder().setServerClientId(clientId).build()
        val credential = CredentialManager.create(activity)
            .getCredential(activity, GetCredentialRequest.Builder().addCredentialOption(option).build()).credential
        return GoogleIdTokenCredential.createFrom(credential.data).idToken
    }

    /** Signs [email] in through the browser flow and keeps its tokens, as the app does. */
    fun signIn(email: String = "owner@example.com") = TestBackend.signIn(email).let { (access, refresh) -> tokens.saveTokens(access, refresh) }
}

/** The backend stand-in for the tests: started once, and the app's backend setting pointed at it. */
object TestBackend {
    val stub: StubBackend by lazy {
        StubBackend().start(0).also { System.setProperty("torrilix.backend", it.origin) }
    }

    /** Signs [email] in through the browser flow and answers (access token, refresh token). */
    fun signIn(email: String = "owner@example.com"): Pair<String, String> {
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val start = http.newCall(Request.Builder().url("${stub.origin}/api/auth/google?mobile_app=1&login_id=t&login_hint=$email").build()).execute()
        val code = start.header("Location")!!.substringAfter("code=")
        val body = """{"code":"$code"}""".toRequestBody("application/json".toMediaType())
        val json = http.newCall(Request.Builder().url("${stub.origin}/api/v1/auth/google/code").post(body).build()).execute().body!!.string()
        val tokens = Gson().fromJson(json, Map::class.java)
        return tokens["accessToken"] as String to tokens["refreshToken"] as String
    }

    /** A two-second recording left on [callId] through the voicemail endpoint, as the owner's call-back leaves one. */
    fun leaveVoicemail(callId: String, accessToken: String) {
        val wav = stub.wav(440.0, seconds = 2.0)
        val body = """{"audio_base64":"${java.util.Base64.getEncoder().encodeToString(wav)}","mime_type":"audio/wav","duration_seconds":2}"""
        OkHttpClient().newCall(Request.Builder().url("${stub.origin}/api/calls/$callId/voicemail").header("Authorization", "Bearer $accessToken")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
    }
}
