/*
 * Holds the infrastructure screen state in one immutable value; only cfProbesEnabled has a default
 * (null), so every other field must be given.
 */
package me.torrilix.merchant.feature.infra

data class InfraUiState(
    val isLoading: Boolean,
    val error: String?,
    val unauthorized: Boolean,
    val cf: CfStatusResponse?,
    val templateUrl: String?,
    val keys: InfraKeysResponse?,
    val busy: Boolean,
    val notice: String?,
    val probe: CfProbe?,
    val cfProbesEnabled: Boolean? = null,
)
