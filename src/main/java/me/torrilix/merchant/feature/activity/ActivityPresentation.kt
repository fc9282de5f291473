/*
 * Bundles a title with an optional body and call identifier.
 */
package me.torrilix.merchant.feature.activity

internal data class ActivityPresentation(
    val title: String,
    val body: String?,
    val callId: String?,
)
