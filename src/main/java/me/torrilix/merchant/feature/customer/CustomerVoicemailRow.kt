package me.torrilix.merchant.feature.customer

/** A voicemail shown in the customer's list. */
data class CustomerVoicemailRow(
    val id: String,
    val transcript: String?,
    val createdAt: String?,
    val durationSeconds: Int?,
    val businessName: String?,
    val read: Boolean,
)
