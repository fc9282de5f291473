package me.torrilix.merchant.feature.customer

/** Default content type for the call-log list; always null. */
internal val CallItemsDefaultContentType: (Any?) -> Any? =
    @Suppress("UNUSED_PARAMETER") { item -> null }
