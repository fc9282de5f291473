package me.torrilix.merchant.feature.catalog

/**
 * Only ok is required; preview, error and message may each be absent.
 */
data class ImportPreviewResponse(
    val ok: Boolean,
    val preview: ImportPreviewDto? = null,
    private val error: String? = null,
    val message: String? = null,
)
