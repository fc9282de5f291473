package me.torrilix.merchant.core.ui

/**
 * A section of HTML rendered as plain text.
 *
 * @property heading section title; empty when the text has no h2 heading
 * @property body     plain-text body (tags stripped, entities decoded, whitespace normalised)
 */
data class HtmlSection(val heading: String, val body: String)
