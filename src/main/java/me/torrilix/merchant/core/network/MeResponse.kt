package me.torrilix.merchant.core.network

/**
 * Snake_case names match the JSON keys; Retrofit's Gson has no naming policy.
 */
data class MeResponse(
    val ok: Boolean,
    val user: User?,
    val plan_active: Boolean?,
    val plan: String?,
    val billing_configured: Boolean?
)
