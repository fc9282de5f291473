/*
 * Holds one support ticket's fields and builds one from an untyped key-value map, substituting
 * defaults for absent or wrongly typed entries; derived properties give a display subject and a
 * feature flag.
 */
package me.torrilix.merchant.feature.support

/** Support ticket business fields. */
data class SupportTicket(
    val id: String,
    val subject: String,
    val kind: String,
    val status: String,
    val createdAt: String?,
    val updatedAt: String?,
    val messageCount: Int,
    val attachmentCount: Int,
    /** Initial message body when the row includes `body`. */
    val body: String?,
)  {

    companion object {

        fun fromMap(m: Map<*, *>): SupportTicket? {
            // A missing, non-string or blank id rejects the whole row with null; every other field
            // falls back to a default instead.
            val id = (m["id"] as? String)?.takeIf { it.isNotBlank() } ?: return null
            return SupportTicket(
                id = id,
                subject = (m["subject"] as? String) ?: "",
                kind = (m["kind"] as? String) ?: "problem",
                status = (m["status"] as? String) ?: "open",
                createdAt = m["created_at"] as? String,
                updatedAt = m["updated_at"] as? String,
                messageCount = (m["msg_count"] as? Number)?.toInt() ?: 0,
                attachmentCount = (m["att_count"] as? Number)?.toInt() ?: 0,
                body = m["body"] as? String,
            )
        }

    }

    /**
     * Blank or whitespace-only subjects show a fixed placeholder.
     */
    val displaySubject: String get() = subject.ifBlank { "(Sin asunto)" }

    val isFeature: Boolean get() = kind == "feature"

}
