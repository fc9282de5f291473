/*
 * Factory whose get() always yields Boolean true; InstanceHolder keeps one shared instance,
 * created on first use of the holder.
 */
package me.torrilix.merchant.feature.customer;

public final class CustomerSignInViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        static final CustomerSignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerSignInViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Object get() {
        return Boolean.valueOf(true);
    }
}
