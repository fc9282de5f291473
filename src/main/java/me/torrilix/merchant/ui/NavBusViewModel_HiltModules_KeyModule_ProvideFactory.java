/*
 * Supplies Boolean.TRUE as the key entry for NavBusViewModel, with every get() returning that same
 * boxed constant.
 */
package me.torrilix.merchant.ui;

import dagger.internal.Provider;


public final class NavBusViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        /**
         * Java class initialization creates this single shared instance the first time
         * InstanceHolder is touched.
         */
        static final NavBusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavBusViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
