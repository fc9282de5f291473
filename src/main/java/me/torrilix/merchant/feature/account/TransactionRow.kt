package me.torrilix.merchant.feature.account

/**
 * One payment transaction row, built from a server map with the keys:
 *
 *   { id, gateway_type, amount, currency, status, created_at }
 *
 * Only `id` is required; every other field may be missing.
 */
data class TransactionRow(
    val id: String,
    val gatewayType: String?,
    val amount: String?,
    val currency: String?,
    val status: String?,
    val createdAt: String?,
) {
    companion object {
        /** Returns null when `id` is missing or blank; a missing or blank currency becomes "USD". */
        internal fun fromMap(m: Map<String, Any?>): TransactionRow? {
            // A blank id counts as missing, because the transaction list keys rows by id and a row
            // without one could not be keyed.
            val id = (m["id"] as? String)?.takeIf { it.isNotBlank() } ?: return null
            // A numeric amount becomes text via toString (12.5 gives "12.5"), a string amount is
            // kept as sent, and any other type leaves amount null.
            return TransactionRow(
                id = id,
                gatewayType = m["gateway_type"] as? String,
                amount = (m["amount"] as? Number)?.toString()
                    ?: (m["amount"] as? String),
                currency = (m["currency"] as? String)?.takeIf { it.isNotBlank() } ?: "USD",
                status = m["status"] as? String,
                createdAt = m["created_at"] as? String,
            )
        }
    }
}
