/*
 * Holds one product attached to a call; price may be absent.
 */
package me.torrilix.merchant.feature.calls

data class CallProduct(val id: String, val name: String, val price: String?)
