package me.torrilix.merchant.core.push

/**
 * A point-in-time snapshot built by PushManager.getStatus. It is not persisted.
 */
data class PushStatus(
    val firebaseConfigured: Boolean,
    val firebaseProjectId: String?,
    val systemNotificationsEnabled: Boolean,
    val localChannelsReady: Boolean,
)
