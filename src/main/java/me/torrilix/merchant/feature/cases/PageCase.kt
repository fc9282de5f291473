package me.torrilix.merchant.feature.cases

/**
 * slug, title, steps and url are always set; the other fields may be null.
 */
data class PageCase(
    val slug: String,
    val title: String,
    val personSketch: String?,
    val situation: String?,
    val steps: List<String>,
    val outcome: String?,
    val source: String?,
    val url: String,
) {
    /** True when [source] marks this case as sample data. */
    val isSample: Boolean get() = source == "sample"
}
