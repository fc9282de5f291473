/*
 * Holds one appointment's typed fields next to the full source map in raw.
 */
package me.torrilix.merchant.feature.customer

data class CustomerAppointment(
    val id: String,
    val manageToken: String?,
    val status: String?,
    val lifecycleState: String?,
    val startAt: String?,
    val endAt: String?,
    val notes: String?,
    val customerName: String?,
    val service: String?,
    val pageSlug: String?,
    val pageBusiness: String?,
    val pendingChanges: Map<String, Any?>?,
    val raw: Map<String, Any?>,
) {
    /**
     * Prefers the business name and falls back to the slug; null only when both are null.
     */
    val pageBusinessOrSlug: String? get() = pageBusiness ?: pageSlug
    /**
     * A null service yields the literal "Appointment".
     */
    val serviceName: String get() = service ?: "Appointment"
}
