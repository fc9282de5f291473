/*
 * Helpers that format sale amounts and turn purchase status codes into Spanish display labels.
 */
package me.torrilix.merchant.feature.sales

fun formatAmount(currency: String, cents: Long?): String {
    // A null amount shows as an em dash.
    if (cents == null) return "—"
    val major = cents / 100.0
    // USD with 12345 gives "USD 123.45"; the default locale sets the decimal separator.
    return "%s %.2f".format(currency, major)
}

/**
 * Unknown codes are returned unchanged.
 */
fun translateStatus(status: String): String = when (status) {
    "succeeded" -> "Pagada"
    "refunded" -> "Reembolsada"
    "partially_refunded" -> "Reembolso parcial"
    "pending" -> "Pendiente"
    "failed" -> "Fallida"
    "canceled" -> "Cancelada"
    "chargeback" -> "Contracargo"
    "disputed" -> "En disputa"
    else -> status
}
