/*
 * Response body with a success flag, raw voicemail maps and an optional error.
 */
package me.torrilix.merchant.feature.customer

data class CustomerVoicemailsResponse(
    val ok: Boolean,
    val voicemails: List<Map<String, Any?>>?,
    val error: String?,
)
