package me.torrilix.merchant.feature.catalog

/** Resultado de cargar productos de una página. */
data class PageProducts(
    val products: List<EditableProduct>,
    val collections: List<EditableCollection>,
    val total: Int,
)
