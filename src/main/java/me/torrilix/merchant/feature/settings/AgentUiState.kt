package me.torrilix.merchant.feature.settings

import me.torrilix.merchant.core.network.PageDto

/**
 * View state for the agent setup viewer: the workspace's pages, the
 * currently selected page, the key of an in-flight save and a transient
 * notice.
 */
public data class AgentUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    /** Set when the backend answered 401 for this screen. */
    val unauthorized: Boolean = false,
    /** The workspace's Pages. */
    val pages: List<PageDto> = emptyList(),
    /** Id of the selected page, or null. */
    val selectedPageId: String? = null,
    /** Key of the save in flight, null when idle. */
    val savingKey: String? = null,
    /** Transient informational notice. */
    val notice: String? = null,
)
