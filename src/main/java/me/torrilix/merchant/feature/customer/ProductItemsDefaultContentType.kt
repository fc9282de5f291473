package me.torrilix.merchant.feature.customer

/** Default content type for the product list; always null. */
internal val ProductItemsDefaultContentType: (Any?) -> Any? =
    @Suppress("UNUSED_PARAMETER") { item -> null }
