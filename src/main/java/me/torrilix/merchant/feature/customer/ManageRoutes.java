/*
 * Holds the "/a/" prefix, which matches the start of the token routes declared in CustomerApi.
 */
package me.torrilix.merchant.feature.customer;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ManageRoutes {
    public static final int $stable = 0;
    public static final String PREFIX = "/a/";
    public static final ManageRoutes INSTANCE = new ManageRoutes();
}
