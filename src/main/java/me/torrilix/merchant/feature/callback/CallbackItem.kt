package me.torrilix.merchant.feature.callback

data class CallbackItem(
    val id: String,
    val customerName: String?,
    val customerPhone: String?,
    val status: String?,
    val callId: String?,
    val createdAt: String?
) {
    companion object {
        /**
         * Maps the API's loosely-typed item shape into a list row.
         * Returns null when the item has no string "id".
         */
        fun fromMap(map: Map<String, Any?>): CallbackItem? {
            // A numeric or missing id drops the whole item rather than producing a row.
            val id = map["id"] as? String ?: return null
            return CallbackItem(
                id = id,
                customerName = firstStringValue(map, "customer_name", "caller_name", "name"),
                customerPhone = firstStringValue(map, "customer_phone", "caller_phone", "phone"),
                status = firstStringValue(map, "status"),
                callId = firstStringValue(map, "call_id"),
                createdAt = firstStringValue(map, "created_at")
            )
        }

        /**
         * Non-string values such as numbers are skipped, not converted. Returns null when no key
         * holds a String.
         */
        fun firstStringValue(map: Map<String, Any?>, vararg keys: String): String? {
            for (key in keys) {
                (map[key] as? String)?.let { return it }
            }
            return null
        }
    }
}

/** A recorded voicemail waiting for upload: the Room row of the outbox. */
typealias PendingVoicemail = me.torrilix.merchant.core.data.PendingVoicemailEntity
