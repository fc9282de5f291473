package me.torrilix.merchant.feature.settings

/**
 * The plan-entitlement fields of the billing status read.
 * `isAccessible` is the paid-feature gate predicate
 * (`planActive || !billingConfigured`).
 */
public data class BillingState(
    val plan: String,
    val planActive: Boolean,
    val billingConfigured: Boolean,
) {
    /** Accessible when the plan is active OR billing is unconfigured. */
    val isAccessible: Boolean get() = planActive || !billingConfigured
}
