package me.torrilix.merchant.feature.settings

/**
 * UI state for the exports screen.
 */
data class ExportsUiState(
    val isLoading: Boolean,
    val sheetsConnected: Boolean,
    val jobs: List<ExportJob>,
    val error: String?,
    val unauthorized: Boolean,
    val busy: Boolean,
    val notice: String?,
    val format: String,
    val profile: String,
    val frequency: String,
    val lastSheetUrl: String?,
)
