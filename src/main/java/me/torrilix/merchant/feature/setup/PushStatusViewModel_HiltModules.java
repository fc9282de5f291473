/*
 * Links PushStatusViewModel to Hilt: the empty BindsModule is installed in ViewModelComponent and
 * the empty KeyModule in ActivityRetainedComponent, and OriginatingElement names the view model as
 * their source.
 */
package me.torrilix.merchant.feature.setup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = PushStatusViewModel.class
)
public final class PushStatusViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
