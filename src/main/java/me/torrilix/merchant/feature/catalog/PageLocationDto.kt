/*
 * Holds a page's coordinates, city and address, with discoverable left untyped as Any?.
 */
package me.torrilix.merchant.feature.catalog

data class PageLocationDto(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val city: String? = null,
    val address: String? = null,
    val discoverable: Any? = null,
)
