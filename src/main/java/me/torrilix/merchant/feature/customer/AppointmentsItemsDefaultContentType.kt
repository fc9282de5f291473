package me.torrilix.merchant.feature.customer

/** Default content type for the appointments list; always null. */
internal val AppointmentsItemsDefaultContentType: (Any?) -> Any? =
    @Suppress("UNUSED_PARAMETER") { item -> null }
