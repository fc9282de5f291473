package me.torrilix.merchant.feature.update

/** Told how many bytes of a download have arrived, and the total when the server gave one. */
fun interface DownloadProgressListener {
    fun onProgress(downloaded: Long, total: Long?)
}
