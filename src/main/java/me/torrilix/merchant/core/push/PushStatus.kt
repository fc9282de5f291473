/*
 * Holds the snapshot of push setup that PushManager.getStatus returns.
 */
package me.torrilix.merchant.core.push

data class PushStatus(
    val isFirebaseConfigured: Boolean,
    val firebaseProjectId: String?,
    val isSystemNotificationsEnabled: Boolean,
    val isLocalChannelsReady: Boolean,
)
