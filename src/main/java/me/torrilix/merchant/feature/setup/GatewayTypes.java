/*
 * Defines string identifiers for the five payment gateway types, and a fixed list of all five that
 * getAll returns.
 */
package me.torrilix.merchant.feature.setup;

import kotlin.collections.CollectionsKt;


import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class GatewayTypes {

    public static final String ATH_MOVIL = "ath_movil";

    public static final String MANUAL = "manual";

    public static final String MERCADOPAGO = "mercadopago";

    public static final String PAYPAL = "paypal";

    public static final String STRIPE = "stripe";

    public static final GatewayTypes INSTANCE = new GatewayTypes();

    /**
     * The list order is stripe, paypal, mercadopago, ath_movil, manual, which differs from the
     * order the constants are declared in, and getAll returns this same list object on every call.
     */
    private static final List<String> ALL = CollectionsKt.listOf(new String[]{"stripe", "paypal", "mercadopago", "ath_movil", "manual"});
    public static final int $stable = 8;

    public static List<String> getAll() {
        return ALL;
    }
}
