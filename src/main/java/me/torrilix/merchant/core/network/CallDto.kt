package me.torrilix.merchant.core.network

/**
 * Every field is nullable, so consumers must handle any value being absent, including id.
 */
data class CallDto(
    val id: String?,
    val page_id: String?,
    val caller_name: String?,
    val caller_phone: String?,
    val summary: String?,
    val created_at: String?,
    val duration_seconds: Int?,
    val status: String?,
    val call_type: String?,
    val outcome: String?,
    val discussed_products: List<CallProductDto>?,
    val browsed_products: List<CallProductDto>?,
    val transcript: List<TranscriptTurnDto>?,
    val errors: List<String>?,
    val diagnostics: Map<String, Any?>?
)
