/*
 * Dagger factory whose get always yields Boolean.TRUE, shared through one lazily created instance.
 */
package me.torrilix.merchant.feature.auth;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        /**
         * Created the first time InstanceHolder is touched; JVM class initialisation makes this
         * happen exactly once.
         */
        static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
