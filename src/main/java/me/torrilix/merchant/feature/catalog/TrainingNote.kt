/*
 * Immutable note pairing its text with an at string; equality compares both.
 */
package me.torrilix.merchant.feature.catalog

data class TrainingNote(val text: String, val at: String)
