package me.torrilix.merchant.feature.learn

/**
 * Every field has a default, so results and error stay null unless set.
 */
data class LearnSearchResponse(
    var ok: Boolean = false,
    var results: List<LearnArticleRef>? = null,
    var error: String? = null,
)
