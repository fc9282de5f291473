package me.torrilix.merchant.core.update

import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import me.torrilix.merchant.feature.update.DownloadProgressListener
import okhttp3.OkHttpClient
import okhttp3.Request

/** Streams an APK to a file, reporting (downloaded, total) as it goes; throws on any failure. */
@Singleton
class ApkDownloader @Inject constructor() {
    private val client = OkHttpClient()

    suspend fun download(file: File, url: String, listener: DownloadProgressListener) = withContext(Dispatchers.IO) {
        file.parentFile?.mkdirs()
        client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body ?: throw IOException("empty body")
            val total = body.contentLength().takeIf { it >= 0 }
            var downloaded = 0L
            listener.onProgress(0L, total)
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        ensureActive()
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        downloaded += n
                        listener.onProgress(downloaded, total)
                    }
                }
            }
        }
    }
}
