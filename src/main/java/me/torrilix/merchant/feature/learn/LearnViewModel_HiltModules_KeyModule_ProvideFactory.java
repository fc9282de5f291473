/*
 * Factory whose get() returns Boolean.TRUE on every call. InstanceHolder keeps one shared
 * instance, which is created when the holder class is first accessed.
 */
package me.torrilix.merchant.feature.learn;

public final class LearnViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static final LearnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearnViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
