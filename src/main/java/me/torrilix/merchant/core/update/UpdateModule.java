/*
 * Module installed in SingletonComponent that holds only one shared INSTANCE and a $stable
 * constant of 0.
 */
package me.torrilix.merchant.core.update;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@StabilityInferred(
   parameters = 1
)
public final class UpdateModule {
   public static final int $stable = 0;
   public static final UpdateModule INSTANCE = new UpdateModule();
}
