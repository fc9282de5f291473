package me.torrilix.merchant.feature.setup;

import y4.b_2;

public final class SetupViewModel_HiltModules_KeyModule_ProvideFactory implements b_2 {

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    /**
     * Holder class delays building the one shared instance until first accessed.
     */
    public static final class InstanceHolder {
        static final SetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetupViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
