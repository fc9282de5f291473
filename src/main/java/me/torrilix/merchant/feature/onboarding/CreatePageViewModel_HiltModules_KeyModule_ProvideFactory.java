/*
 * Factory whose get() returns Boolean.TRUE on every call. InstanceHolder keeps one shared
 * instance, which is created when the holder class is first accessed.
 */
package me.torrilix.merchant.feature.onboarding;

public final class CreatePageViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static final CreatePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePageViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
