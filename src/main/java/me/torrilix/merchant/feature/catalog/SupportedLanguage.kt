/*
 * A language code with a label; the catalog handlers read only code.
 */
package me.torrilix.merchant.feature.catalog

data class SupportedLanguage(val code: String, val label: String)
