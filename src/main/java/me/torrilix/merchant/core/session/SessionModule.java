/*
 * Module installed in SingletonComponent; here it carries only one shared INSTANCE and a $stable
 * constant of 0.
 */
package me.torrilix.merchant.core.session;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@StabilityInferred(
   parameters = 1
)
@InstallIn(SingletonComponent.class)
public final class SessionModule {
   public static final int $stable = 0;
   public static final SessionModule INSTANCE = new SessionModule();
}
