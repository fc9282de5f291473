/*
 * Probe result: an overall ok flag, the per-step outcomes and a detail message.
 */
package me.torrilix.merchant.feature.infra

data class CfProbe(
    val ok: Boolean,
    val steps: List<CfProbeStep>? = emptyList(),
    val detail: String? = "",
)
