package me.torrilix.merchant

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.backend.StubBackend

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
}
