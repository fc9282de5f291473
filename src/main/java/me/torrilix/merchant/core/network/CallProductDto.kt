/*
 * Holds one product tied to a call; photo_url keeps its JSON name.
 */
package me.torrilix.merchant.core.network

data class CallProductDto(val id: String?, val name: String?, val price: String?, val photo_url: String?)
