/*
 * Represents one sale record built from a loosely typed map with snake_case keys, and derives
 * display labels for the customer, page and product. fromMap fills defaults for missing counts,
 * currency and status. It returns null when the record has no usable id, so callers must drop
 * nulls. The display getters skip blank fields and fall through to alternates in a fixed order.
 */
package me.torrilix.merchant.feature.sales

data class Purchase(
    val id: String,
    val productName: String?,
    val productId: String?,
    val tier: Int,
    val quantity: Int,
    val amountCents: Long?,
    val feeCents: Long?,
    val netCents: Long?,
    val refundCents: Long?,
    val currency: String,
    val customerName: String?,
    val customerEmail: String?,
    val customerPhone: String?,
    val pageSlug: String?,
    val pageTitle: String?,
    val createdAt: String?,
    val paymentConfirmedAt: String?,
    val provider: String?,
    val paymentMethodType: String?,
    val cardBrand: String?,
    val cardLast4: String?,
    val status: String,
    val disputeReason: String?,
    val receiptEmailSentAt: String?,
    val bookingStatus: String?,
) {
    val customerDisplayName: String
        get() = when {
            !customerName.isNullOrBlank() -> customerName
            !customerEmail.isNullOrBlank() -> customerEmail
            else -> "Cliente"
        }

    /**
     * Null only when both the title and the slug are null or blank.
     */
    val pageDisplayName: String?
        get() = when {
            !pageTitle.isNullOrBlank() -> pageTitle
            !pageSlug.isNullOrBlank() -> pageSlug
            else -> null
        }

    /**
     * productId is returned whenever it is non-null, with no blank check.
     */
    val productDisplayName: String
        get() = when {
            !productName.isNullOrBlank() -> productName
            else -> productId ?: "Compra"
        }

    companion object {
        /**
         * Numbers are accepted as any Number subtype and truncated by toInt or toLong, so a Double
         * of 1500.0 becomes 1500.
         */
        fun fromMap(m: Map<String, Any?>): Purchase? {
            // A missing, non-string or blank id rejects the whole record.
            val id = (m["id"] as? String)?.takeIf { it.isNotBlank() } ?: return null
            // Tier and quantity default to 1, currency to USD and status to "succeeded" when
            // missing or blank; pageTitle falls back to page_business only when page_title is
            // absent or not a string.
            return Purchase(
                id = id,
                productName = m["product_name"] as? String,
                productId = m["product_id"] as? String,
                tier = (m["tier"] as? Number)?.toInt() ?: 1,
                quantity = (m["quantity"] as? Number)?.toInt() ?: 1,
                amountCents = m["amount_cents"].asInt64(),
                feeCents = m["fee_cents"].asInt64(),
                netCents = m["net_cents"].asInt64(),
                refundCents = m["refund_amount_cents"].asInt64(),
                currency = (m["currency"] as? String)?.takeIf { it.isNotBlank() } ?: "USD",
                customerName = m["customer_name"] as? String,
                customerEmail = m["customer_email"] as? String,
                customerPhone = m["customer_phone"] as? String,
                pageSlug = m["page_slug"] as? String,
                pageTitle = m["page_title"] as? String ?: m["page_business"] as? String,
                createdAt = m["created_at"] as? String,
                paymentConfirmedAt = m["payment_confirmed_at"] as? String,
                provider = m["provider"] as? String,
                paymentMethodType = m["payment_method_type"] as? String,
                cardBrand = m["card_brand"] as? String,
                cardLast4 = m["card_last4"] as? String,
                status = (m["status"] as? String)?.takeIf { it.isNotBlank() } ?: "succeeded",
                disputeReason = m["dispute_reason"] as? String,
                receiptEmailSentAt = m["receipt_email_sent_at"] as? String,
                bookingStatus = m["booking_status"] as? String,
            )
        }

        /**
         * Values that are not numbers, including numeric strings, yield null rather than being
         * parsed.
         */
        private fun Any?.asInt64(): Long? = (this as? Number)?.toLong()
    }
}
