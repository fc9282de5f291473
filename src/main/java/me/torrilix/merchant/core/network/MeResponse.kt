/*
 * Holds the decoded account reply; Gson maps the snake_case keys onto the annotated fields, and a
 * missing ok key reads as false.
 */
package me.torrilix.merchant.core.network

import com.google.gson.annotations.SerializedName

data class MeResponse(
    val ok: Boolean,
    val user: User?,
    @SerializedName("plan_active") val planActive: Boolean?,
    val plan: String?,
    @SerializedName("billing_configured") val billingConfigured: Boolean?
)
