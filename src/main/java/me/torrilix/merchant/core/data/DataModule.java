/*
 * Declares a Hilt module installed in the app-wide singleton component, reachable through one
 * instance created when the class loads.
 */
package me.torrilix.merchant.core.data;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt module installed in the singleton component.
 */
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public final class DataModule
{
    public static final int $stable = 0;
    public static final DataModule INSTANCE;
    
    static {
        INSTANCE = new DataModule();
    }
}
