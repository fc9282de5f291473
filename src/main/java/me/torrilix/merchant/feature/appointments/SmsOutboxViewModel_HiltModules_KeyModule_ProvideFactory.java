/*
 * Factory whose get always returns Boolean.TRUE. One shared instance sits in InstanceHolder and is
 * created when that holder class is first loaded.
 */
package me.torrilix.merchant.feature.appointments;


public final class SmsOutboxViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        static final SmsOutboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmsOutboxViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

}
