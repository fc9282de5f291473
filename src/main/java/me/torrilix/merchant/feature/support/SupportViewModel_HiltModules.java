/*
 * Pairs two empty nested holders with SupportViewModel through OriginatingElement; their InstallIn
 * annotations place the binds holder in the ViewModel component and the key holder in the
 * activity-retained component.
 */
package me.torrilix.merchant.feature.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = SupportViewModel.class
)
public final class SupportViewModel_HiltModules {
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
