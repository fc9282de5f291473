package me.torrilix.merchant.feature.support

data class SupportMessage(
    val id: String?,
    /** Message author; "owner" when the source map has none. */
    val author: String,
    val body: String,
    val createdAt: String?,
) {
    /**
     * Only the exact lowercase "agent" matches, and a missing author becomes "owner".
     */
    val isAgent: Boolean get() = author == "agent"

    companion object {
        /** Parses a message from a map; returns null when the body is missing or blank. */
        fun fromMap(m: Map<*, *>): SupportMessage? {
            // A whitespace-only body also yields null.
            val body = (m["body"] as? String)?.takeIf { it.isNotBlank() } ?: return null
            return SupportMessage(
                id = m["id"] as? String,
                author = (m["author"] as? String) ?: "owner",
                body = body,
                createdAt = m["created_at"] as? String,
            )
        }
    }
}
