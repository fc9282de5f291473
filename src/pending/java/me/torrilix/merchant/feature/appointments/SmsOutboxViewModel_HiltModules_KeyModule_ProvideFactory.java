package me.torrilix.merchant.feature.appointments;

import provider.Provider;

/**
 * get always returns TRUE, and InstanceHolder delays creating the shared instance until first use.
 */
public final class SmsOutboxViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final SmsOutboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmsOutboxViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

}
