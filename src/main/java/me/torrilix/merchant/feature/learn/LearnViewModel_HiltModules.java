/*
 * Hilt module holders tied to LearnViewModel. BindsModule is installed in the ViewModelComponent
 * and KeyModule in the ActivityRetainedComponent, and neither declares any members.
 */
package me.torrilix.merchant.feature.learn;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = LearnViewModel.class)
public final class LearnViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
