package me.torrilix.merchant.feature.settings

/**
 * `POST /api/billing/checkout` body. A successful answer carries `ok` and `url`.
 * Tolerant on every field: a missing url with `error:billing-unconfigured`
 * is the "not configured" state, not a crash.
 */
public data class BillingCheckoutResponse(
    val ok: Boolean = false,
    val url: String? = null,
    val error: String? = null,
)
