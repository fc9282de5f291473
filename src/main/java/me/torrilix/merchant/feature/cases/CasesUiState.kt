/*
 * Immutable screen state for the cases feature, with separate loading flags for the page list, the
 * case URLs and the open case.
 */
package me.torrilix.merchant.feature.cases

import me.torrilix.merchant.core.network.PageDto

data class CasesUiState(
    val isLoading: Boolean,
    val error: String?,
    val unauthorized: Boolean,
    val pages: List<PageDto>,
    val selectedSlug: String?,
    val caseUrls: List<String>,
    val casesLoading: Boolean,
    val detail: PageCase?,
    val detailLoading: Boolean,
    val detailMissing: Boolean,
)
