/*
 * Formats a count with its plural label, or a fixed placeholder when null.
 */
package me.torrilix.merchant.feature.catalog

internal fun formatProductCount(
    count: Int?,
    plural: String,
): String =
    if (count == null) {
        "\u2014"
    } else {
        "$count $plural"
    }
