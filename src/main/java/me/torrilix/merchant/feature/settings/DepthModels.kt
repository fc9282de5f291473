/*
 * Holds the accepted export option values, a normalizer that falls back to defaults, and Spanish
 * labels for frequencies.
 */
package me.torrilix.merchant.feature.settings

import java.util.Locale

const val VERSION: Int = 0

val EXPORT_FORMATS: List<String> = listOf("csv", "xlsx")

val EXPORT_PROFILES: List<String> = listOf("full", "accounting", "followup", "crm")

val EXPORT_FREQUENCIES: List<String> = listOf("daily", "weekly", "monthly")

/**
 * Trims and lowercases before matching, so " Weekly " gives "Semanal"; null or blank also gives
 * "Semanal", and an unknown value comes back unchanged.
 */
fun localizeFrequency(f: String?): String? =
    when (f?.trim()?.lowercase(Locale.ROOT)) {
        "daily" -> "Diaria"
        "weekly", null, "" -> "Semanal"
        "monthly" -> "Mensual"
        else -> f
    }

/** Falls back to the default option for any value outside the known lists. */
fun normalizeExportOptions(
    format: String,
    profile: String,
    frequency: String,
): Triple<String, String, String> {
    // Matching is case-sensitive, so "XLSX" becomes "csv".
    val f = if (format in EXPORT_FORMATS) format else "csv"
    val p = if (profile in EXPORT_PROFILES) profile else "full"
    val q = if (frequency in EXPORT_FREQUENCIES) frequency else "weekly"
    return Triple(f, p, q)
}
