package me.torrilix.merchant.feature.settings

/**
 * Display form of one gateway, built by parseGateway with fallback values.
 */
data class GatewayUiModel(
    val id: String,
    val type: String,
    val isPrimary: Boolean,
    val failoverOrder: Int,
    val currencies: String,
    val isActive: Boolean,
)

/** The payment gateways a merchant can add; [apiName] is the backend's `gateway_type`. */
enum class GatewayType(val apiName: String, val label: String) {
    STRIPE("stripe", "Stripe"),
    PAYPAL("paypal", "PayPal"),
    MERCADOPAGO("mercadopago", "Mercado Pago"),
    ATH_MOVIL("ath_movil", "ATH Móvil"),
    MANUAL("manual", "Manual"),
}
