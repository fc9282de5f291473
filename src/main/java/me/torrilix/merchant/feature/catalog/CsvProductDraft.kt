package me.torrilix.merchant.feature.catalog

/** A single parsed product row from the import file. */
data class CsvProductDraft(
    val name: String,
    val price: String?,
    val currency: String?,
    val description: String?,
    val photoUrl: String?,
    val category: String?,
)
