/*
 * Pairs a badge key with its display label, and either may be null.
 */
package me.torrilix.merchant.feature.appointments

data class CalBadge(
    val key: String?,
    val label: String?,
)
