package me.torrilix.merchant.feature.catalog

/** Parsed import file: valid drafts plus human-readable per-row errors. */
data class CsvParseResult(
    val drafts: List<CsvProductDraft>,
    val errors: List<String>,
)
