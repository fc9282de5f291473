/*
 * Holds a Gson-parsed search reply: an ok flag, the matching articles, or error text.
 */
package me.torrilix.merchant.feature.learn

import com.google.gson.annotations.SerializedName

data class LearnSearchResponse(
    @SerializedName("ok") var isOk: Boolean = false,
    var results: List<LearnArticleRef>? = null,
    var error: String? = null,
)
