/*
 * Category reply: success flag, category, label, articles, or error text.
 */
package me.torrilix.merchant.feature.learn

data class LearnCategoryResponse(
    val ok: Boolean,
    val category: String?,
    val label: String?,
    val articles: List<LearnArticleRef>?,
    val error: String?,
)
