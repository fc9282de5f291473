/*
 * Describes one call record with Gson field mapping, where @SerializedName maps snake_case JSON
 * keys onto camelCase properties and the fields without it keep their JSON names verbatim.
 */
package me.torrilix.merchant.core.network

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent JSON keys are allowed, and durationSeconds counts seconds.
 */
data class CallDto(
    val id: String?,
    @SerializedName("page_id") val pageId: String?,
    @SerializedName("caller_name") val callerName: String?,
    @SerializedName("caller_phone") val callerPhone: String?,
    val summary: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("duration_seconds") val durationSeconds: Int?,
    val status: String?,
    @SerializedName("call_type") val callType: String?,
    val outcome: String?,
    val discussed_products: List<CallProductDto>?,
    val browsed_products: List<CallProductDto>?,
    val transcript: List<TranscriptTurnDto>?,
    val errors: List<String>?,
    val diagnostics: Map<String, Any?>?
)
