/*
 * Carries a name, a message and an optional stage.
 */
package me.torrilix.merchant.feature.calls

data class DiagError(
    val name: String,
    val message: String,
    val stage: String?
)
