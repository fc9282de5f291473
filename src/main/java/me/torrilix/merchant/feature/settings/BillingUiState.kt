package me.torrilix.merchant.feature.settings

/**
 * View state for the Settings screen billing block (plan status + checkout
 * CTA).
 *
 *  - [billing] is the resolved entitlement; `null` until the plan read lands.
 *  - [checkoutBusy] serializes the CTA while the checkout request resolves;
 *    [checkoutUrl] carries the URL the Renderer opens externally.
 */
public data class BillingUiState(
    val isLoading: Boolean,
    val billing: BillingState?,
    /** Non-fatal failure message. */
    val error: String?,
    /** Set when the backend answered 401; the Renderer routes to login. */
    val unauthorized: Boolean,
    /** True while the checkout request is in flight. */
    val checkoutBusy: Boolean,
    /** Checkout URL the Renderer opens in the system browser. */
    val checkoutUrl: String?,
)
