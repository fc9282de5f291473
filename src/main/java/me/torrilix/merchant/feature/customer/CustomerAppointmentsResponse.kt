/*
 * Reply with an ok flag, appointments as untyped key-value maps, and error text.
 */
package me.torrilix.merchant.feature.customer

data class CustomerAppointmentsResponse(
    val ok: Boolean,
    val appointments: List<Map<String, Any>>?,
    val error: String?,
)
