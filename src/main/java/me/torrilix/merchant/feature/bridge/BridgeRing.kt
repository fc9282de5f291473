/*
 * Gson-mapped incoming ring; the name fields are private and reach callers only through
 * displayName.
 */
package me.torrilix.merchant.feature.bridge

import com.google.gson.annotations.SerializedName

data class BridgeRing(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("page_id") private val pageId: String? = null,
    private val slug: String? = null,
    @SerializedName("business_name") private val businessName: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("ring_timeout_secs") val ringTimeoutSecs: Int? = null,
    @SerializedName("has_offer") private val hasOffer: Boolean = false,
) {
    /**
     * A blank business name falls back to slug, then to "Tu página"; for example, businessName " "
     * with slug null gives "Tu página".
     */
    val displayName: String
        get() = businessName?.takeIf { it.isNotBlank() } ?: slug ?: "Tu página"
}
