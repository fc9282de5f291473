/*
 * UI state for one page's bridge settings, including whether a save is running.
 */
package me.torrilix.merchant.feature.bridge

data class BridgePageState(
    val pageId: String,
    val slug: String?,
    val title: String,
    val enabled: Boolean,
    val effectiveEnabled: Boolean,
    val phone: String,
    val saving: Boolean,
)
