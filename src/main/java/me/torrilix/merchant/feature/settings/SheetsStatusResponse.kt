package me.torrilix.merchant.feature.settings

/**
 * Sheets connection status; [connected] is what the Settings export status
 * row renders.
 */
data class SheetsStatusResponse(
    val ok: Boolean = false,
    @com.google.gson.annotations.SerializedName("connected") val isConnected: Boolean = false,
    val error: String? = null,
)
