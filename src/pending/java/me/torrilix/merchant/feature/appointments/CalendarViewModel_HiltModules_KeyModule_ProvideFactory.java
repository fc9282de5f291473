package me.torrilix.merchant.feature.appointments;

import provider.Provider;

/**
 * get always returns TRUE, and InstanceHolder delays creating the shared instance until first use.
 */
public final class CalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final CalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

}
