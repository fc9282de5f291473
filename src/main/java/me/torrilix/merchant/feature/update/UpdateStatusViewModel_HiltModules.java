/*
 * Pairs two empty nested holders with UpdateStatusViewModel through OriginatingElement; their
 * InstallIn annotations place the binds holder in the ViewModel component and the key holder in
 * the activity-retained component.
 */
package me.torrilix.merchant.feature.update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = UpdateStatusViewModel.class
)
public final class UpdateStatusViewModel_HiltModules {
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
