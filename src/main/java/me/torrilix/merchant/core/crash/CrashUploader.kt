package me.torrilix.merchant.core.crash

import android.content.Context
import java.io.File
import me.torrilix.merchant.core.network.NetworkModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends each crash [store] holds through [transport] and deletes the ones the server took (2xx).
 * A report that fails stays for the next start. Never throws.
 */
class CrashUploader(
    private val store: CrashStore,
    private val transport: CrashTransport,
) {
    constructor(context: Context) : this(CrashStore(File(context.filesDir, "crashes")), HttpCrashTransport())

    fun run() {
        runCatching {
            for (file in store.pending()) {
                val status = runCatching { transport.send(file.readText()) }.getOrDefault(-1)
                if (status in 200..299) file.delete()
            }
        }
    }
}

/** Posts a crash report as JSON to the backend's crashes endpoint; answers the HTTP status. */
class HttpCrashTransport(
    private val url: String = NetworkModule.BASE_URL + "crashes",
    private val client: OkHttpClient = OkHttpClient(),
) : CrashTransport {
    override fun send(body: String): Int {
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
        return client.newCall(request).execute().use { it.code }
    }
}
