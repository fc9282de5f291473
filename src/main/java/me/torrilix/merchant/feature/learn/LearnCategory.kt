/*
 * A learn category's slug plus its Spanish label and description.
 */
package me.torrilix.merchant.feature.learn

data class LearnCategory(
    val slug: String,
    val labelEs: String,
    val descriptionEs: String,
)
