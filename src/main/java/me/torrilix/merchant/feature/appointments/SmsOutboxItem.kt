package me.torrilix.merchant.feature.appointments

/** Mensaje de la bandeja de salida de SMS. */
data class SmsOutboxItem(
    val id: String,
    val pageId: String?,
    val appointmentId: String?,
    val phone: String?,
    val body: String?,
    val lang: String?,
    val kind: String?,
    val status: String?,
    val createdAt: String?,
    val pageSlug: String?,
    val pageBusiness: String?,
) {
    /** Etiqueta legible de la página: el negocio o, si falta, el slug. */
    val pageLabel: String? get() = pageBusiness ?: pageSlug
}
