/*
 * Factory whose get returns the constant Boolean.TRUE on every call, with InstanceHolder keeping
 * one shared instance that is created when the holder class first loads.
 */
package me.torrilix.merchant.feature.setup;

import dagger.internal.Provider;


public final class CreateTicketViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static final CreateTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateTicketViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
