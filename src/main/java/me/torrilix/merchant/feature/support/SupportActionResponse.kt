/*
 * Holds a support action reply whose fields each have a default value.
 */
package me.torrilix.merchant.feature.support

data class SupportActionResponse(
    val ok: Boolean = false,
    val id: String? = null,
    val status: String? = null,
    val error: String? = null,
)
