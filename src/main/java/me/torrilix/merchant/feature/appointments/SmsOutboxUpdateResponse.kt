/*
 * Carries a success flag with either one raw row map or an error message.
 */
package me.torrilix.merchant.feature.appointments

data class SmsOutboxUpdateResponse(
    val ok: Boolean,
    val item: Map<String, Any?>? = null,
    val error: String? = null,
)
