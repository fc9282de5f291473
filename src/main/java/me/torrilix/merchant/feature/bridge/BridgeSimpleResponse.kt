/*
 * Minimal Gson-mapped reply with an ok flag, state and error.
 */
package me.torrilix.merchant.feature.bridge

data class BridgeSimpleResponse(
    val ok: Boolean = false,
    val state: String? = null,
    val error: String? = null,
)
