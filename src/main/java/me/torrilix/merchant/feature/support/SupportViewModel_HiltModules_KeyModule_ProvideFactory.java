/*
 * Supplies Boolean.TRUE as the key entry for SupportViewModel, with every get() returning that
 * same boxed constant.
 */
package me.torrilix.merchant.feature.support;

import dagger.internal.Provider;


public final class SupportViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        /**
         * Java class initialization creates this single shared instance the first time
         * InstanceHolder is touched.
         */
        static final SupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
