/*
 * Hilt module holders for BridgeViewModel. KeyModule goes into the activity-retained component and
 * BindsModule into the view-model component, and both are empty here.
 */
package me.torrilix.merchant.feature.bridge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = BridgeViewModel.class)
public final class BridgeViewModel_HiltModules {

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }

    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }
}
