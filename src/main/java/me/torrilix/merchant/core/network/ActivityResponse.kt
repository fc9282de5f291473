/*
 * Holds an activity reply: an ok flag plus untyped event maps, possibly null.
 */
package me.torrilix.merchant.core.network

data class ActivityResponse(val ok: Boolean, val events: List<Map<String, Any?>>?)
