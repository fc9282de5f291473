/*
 * Defines the known support ticket statuses and the Spanish labels used to display them.
 */
package me.torrilix.merchant.feature.support

const val version: Int = 0

val SUPPORT_STATUSES: List<String> = listOf("open", "in-progress", "answered", "needs-owner", "closed")

/**
 * Unknown statuses are returned unchanged.
 */
fun localizeStatus(status: String): String = when (status) {
    "open" -> "Abierto"
    "in-progress" -> "En curso"
    "answered" -> "Respondido"
    "needs-owner" -> "Necesita tu respuesta"
    "closed" -> "Cerrado"
    else -> status
}
