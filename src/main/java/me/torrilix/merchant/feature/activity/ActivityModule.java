/*
 * Declares a class marked for the app-wide singleton component, with one eagerly created INSTANCE
 * and no providers or other members.
 */
package me.torrilix.merchant.feature.activity;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
@dagger.hilt.InstallIn(value = {dagger.hilt.components.SingletonComponent.class})
public final class ActivityModule {
    
    public static final int $stable = 0;
    public static final me.torrilix.merchant.feature.activity.ActivityModule INSTANCE = new ActivityModule();
}
