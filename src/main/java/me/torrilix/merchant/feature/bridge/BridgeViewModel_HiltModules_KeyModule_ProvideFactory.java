/*
 * Dagger factory whose get always returns Boolean.TRUE, reached through one shared, lazily built
 * instance.
 */
package me.torrilix.merchant.feature.bridge;

public final class BridgeViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialised by the JVM.
         */
        static final BridgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BridgeViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
