package me.torrilix.merchant.feature.account

/** One infra provider row for the UI. */
data class InfraKeyRow(
    val info: InfraProviderInfo,
    val connected: Boolean,
    val status: String?,
    val lastProbeDetail: String?,
) {
    /** Display label; a connected row without a status reads as plainly connected. */
    val statusLabel: String
        get() = when {
            // Order matters: a disconnected row ignores status, and unknown statuses show as raw
            // text.
            !connected -> "Sin conectar"
            status == "connected" -> "Conectada"
            status == "degraded" -> "Conectada · con problemas"
            else -> status ?: "Conectada"
        }
}
