package me.torrilix.merchant.feature.catalog

import com.google.gson.annotations.SerializedName

// Property names follow the keys of the response JSON.
data class ImportConfirmResponse(
    @SerializedName("ok") var isOk: Boolean = false,
    var product: Map<String, Any?>? = null,
    @SerializedName("image_failed") var imageFailed: Boolean = false,
    var error: String? = null,
    var message: String? = null
)
