/*
 * Wraps a calendar feed lookup in an ok flag, an optional CalFeed and optional error text.
 */
package me.torrilix.merchant.feature.appointments

data class CalendarFeedResponse(
    val ok: Boolean,
    val feed: CalFeed?,
    val error: String?,
)
