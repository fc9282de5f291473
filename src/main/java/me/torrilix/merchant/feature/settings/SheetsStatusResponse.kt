package me.torrilix.merchant.feature.settings

/**
 * Sheets connection status; [connected] is what the Settings export status
 * row renders.
 */
data class SheetsStatusResponse(
    val ok: Boolean = false,
    val connected: Boolean = false,
    val error: String? = null,
)
