package me.torrilix.merchant.feature.appointments

/**
 * Response body of the appointments list request.
 */
internal data class AppointmentsResponse(val ok: Boolean, val appointments: List<Map<String, Any?>>? = null, val error: String? = null)
