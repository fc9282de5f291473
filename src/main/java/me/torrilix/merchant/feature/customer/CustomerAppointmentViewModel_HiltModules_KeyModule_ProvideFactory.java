/*
 * Factory whose get() always yields Boolean true; InstanceHolder keeps one shared instance,
 * created when the holder class is first initialised.
 */
package me.torrilix.merchant.feature.customer;

public final class CustomerAppointmentViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        static final CustomerAppointmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerAppointmentViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Object get() {
        return Boolean.valueOf(true);
    }
}
