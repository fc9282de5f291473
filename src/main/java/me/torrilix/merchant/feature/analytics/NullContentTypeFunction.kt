package me.torrilix.merchant.feature.analytics

/**
 * A content-type function that returns null for every ranked page.
 */
internal object NullContentTypeFunction : (AnalyticsTopPageDto) -> Any? {
    override fun invoke(item: AnalyticsTopPageDto) = null
}
