package me.torrilix.merchant.feature.calls

import me.torrilix.merchant.core.network.CallDto

/**
 * Defaults describe the first frame: loading, nothing fetched yet and no error.
 */
data class CallDetailUiState(
    val loading: Boolean = true,
    val call: CallDto? = null,
    val communications: List<CommunicationDto> = emptyList(),
    // Null when no bridge is known; a failed bridge read is not fatal.
    val bridge: CallBridgeDto? = null,
    val highlightCommId: String? = null,
    val error: String? = null,
)
