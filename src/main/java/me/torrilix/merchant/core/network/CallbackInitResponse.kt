/*
 * Carries the reply that starts a callback, with session and communication ids, customer presence,
 * status and a timeout.
 */
package me.torrilix.merchant.core.network

import com.google.gson.annotations.SerializedName

/**
 * The timeout is given in seconds, and every field except ok is nullable.
 */
data class CallbackInitResponse(
    val ok: Boolean,
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("communication_id") val communicationId: String?,
    @SerializedName("customer_online") val customerOnline: Boolean?,
    val status: String?,
    @SerializedName("timeout_seconds") val timeoutSeconds: Int?
)
