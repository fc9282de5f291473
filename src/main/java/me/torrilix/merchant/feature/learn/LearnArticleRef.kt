package me.torrilix.merchant.feature.learn

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson can leave missing JSON fields null.
 */
data class LearnArticleRef(
    val slug: String?,
    val title: String?,
    val excerpt: String?,
    val category: String?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("updated_at") val updatedAt: String?,
) {

    /** The title, or the slug when the title is missing or blank. */
    fun displayTitle(): String {
        val title = this.title
        return if (title != null && !title.isBlank()) {
            title
        } else {
            // A missing slug also gives an empty string, never null.
            slug ?: ""
        }
    }
}
