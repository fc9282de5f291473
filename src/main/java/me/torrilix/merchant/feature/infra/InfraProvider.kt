/*
 * Static provider entry: an id, a display label and a Spanish coverage description.
 */
package me.torrilix.merchant.feature.infra

data class InfraProvider(val id: String, val label: String, val coversEs: String)
