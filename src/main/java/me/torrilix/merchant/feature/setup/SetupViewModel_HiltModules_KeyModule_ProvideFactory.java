/*
 * Factory whose get returns the constant Boolean.TRUE on every call, with InstanceHolder keeping
 * one shared instance that is created when the holder class first loads.
 */
package me.torrilix.merchant.feature.setup;

import dagger.internal.Provider;


public final class SetupViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static final SetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetupViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
