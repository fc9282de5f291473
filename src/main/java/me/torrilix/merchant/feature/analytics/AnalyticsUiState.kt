package me.torrilix.merchant.feature.analytics

/**
 * isLoading starts true because init loads the default 30-day window right away.
 */
data class AnalyticsUiState(
    val isLoading: Boolean = true,
    val days: Int = 30,
    val summary: AnalyticsSummary? = null,
    /** Last fetch error. */
    val error: String? = null,
    /** True when the analytics request was rejected as unauthorized. */
    val unauthorized: Boolean = false,
)
