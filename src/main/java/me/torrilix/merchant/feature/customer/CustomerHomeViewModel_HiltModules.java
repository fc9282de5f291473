/*
 * Hilt module pair for CustomerHomeViewModel: BindsModule is installed in the view-model component
 * and KeyModule in the activity-retained component, both with empty bodies here.
 */
package me.torrilix.merchant.feature.customer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CustomerHomeViewModel.class)
public final class CustomerHomeViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {}

    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {}
}
