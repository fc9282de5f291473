package me.torrilix.merchant.feature.customer

/** Default content type for the voicemail list; always null. */
internal val VoicemailItemsDefaultContentType: (Any?) -> Any? =
    @Suppress("UNUSED_PARAMETER") { item -> null }
