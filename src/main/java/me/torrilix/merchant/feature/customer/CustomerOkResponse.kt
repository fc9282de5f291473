/*
 * Response body holding a success flag and an optional error message.
 */
package me.torrilix.merchant.feature.customer

data class CustomerOkResponse(val ok: Boolean, val error: String?)
