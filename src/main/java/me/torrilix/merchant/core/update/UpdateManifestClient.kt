/*
 * Fetches the release manifest as raw text on the IO dispatcher, adding a timestamp query
 * parameter and a no-cache header so caches do not serve a stale copy. A non-2xx response or a
 * missing body becomes an IOException for the caller to handle. One lazily created OkHttpClient is
 * shared by all instances.
 */
package me.torrilix.merchant.core.update

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import me.torrilix.merchant.core.network.NetworkModule

internal class UpdateManifestClient : ManifestSource {

    override suspend fun fetchManifest(): String = withContext(Dispatchers.IO) {
        // The millisecond timestamp makes each request URL distinct.
        val url = "$MANIFEST_URL?t=${System.currentTimeMillis()}"
        val request = Request.Builder().apply {
            url(url)
            header("Cache-Control", "no-cache")
            get()
        }.build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body?.string() ?: throw IOException("empty body")
        }
    }

    companion object {
        private val client: OkHttpClient by lazy { OkHttpClient() }
        val MANIFEST_URL = NetworkModule.ORIGIN + "/version-history.json"
    }
}
