/*
 * Hilt module installed in the singleton component, with no members beyond one shared INSTANCE and
 * the Compose stability marker $stable.
 */
package me.torrilix.merchant.feature.customer;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public final class CustomerModule {
    public static final int $stable = 0;
    public static final CustomerModule INSTANCE = new CustomerModule();
}
