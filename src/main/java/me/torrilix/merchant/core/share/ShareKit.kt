package me.torrilix.merchant.core.share

import android.content.Context

/**
 * Plain-text sharing: the share intent parameters and the language check used to pick copy.
 */
object ShareKit {

    /**
     * Same string as Intent.ACTION_SEND, written out so this object needs no android.content
     * import.
     */
    const val ACTION_SEND = "android.intent.action.SEND"

    /** The app download link. */
    const val APP_DOWNLOAD_URL = "https://app-download.example/android"

    /**
     * Default type for ShareSpec, so callers share plain text unless they override it.
     */
    const val MIME_TEXT = "text/plain"

    /** A share intent the platform can resolve, in neutral form (no android.content dependency). */
    data class ShareSpec(
        val action: String = ShareKit.ACTION_SEND,
        val type: String = ShareKit.MIME_TEXT,
        val text: String,
        val subject: String?,
        val chooserTitle: String,
    )

    /** Whether `disabledFeatures` starts with "es", ignoring case. */
    fun isSpanish(disabledFeatures: String?): Boolean =
        disabledFeatures?.lowercase()?.startsWith("es") == true

    /** Opens the share sheet with the app's download link, in Spanish when [lang] is Spanish. */
    fun shareApp(context: Context, lang: String?) {
        val spanish = isSpanish(lang)
        context.share(
            ShareSpec(
                text = (if (spanish) "Descarga la app: " else "Get the app: ") + APP_DOWNLOAD_URL,
                subject = null,
                chooserTitle = if (spanish) "Compartir" else "Share",
            ),
        )
    }

}
