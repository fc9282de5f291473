/*
 * Groups the two Hilt modules tied to CalendarViewModel. BindsModule is installed in the
 * ViewModelComponent and KeyModule in the ActivityRetainedComponent, and both declare no members
 * here.
 */
package me.torrilix.merchant.feature.appointments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CalendarViewModel.class)
public final class CalendarViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
