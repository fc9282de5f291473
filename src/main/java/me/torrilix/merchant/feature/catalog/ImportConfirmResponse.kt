package me.torrilix.merchant.feature.catalog

// Property names follow the keys of the response JSON.
data class ImportConfirmResponse(
    var ok: Boolean = false,
    var product: Map<String, Any?>? = null,
    var image_failed: Boolean = false,
    var error: String? = null,
    var message: String? = null
)
