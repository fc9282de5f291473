/*
 * Supplies Boolean.TRUE as the key entry for UpdateStatusViewModel, with every get() returning
 * that same boxed constant.
 */
package me.torrilix.merchant.feature.update;

import dagger.internal.Provider;


public final class UpdateStatusViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        /**
         * Java class initialization creates this single shared instance the first time
         * InstanceHolder is touched.
         */
        static final UpdateStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateStatusViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
