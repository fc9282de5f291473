/*
 * Groups the two Hilt modules that @OriginatingElement ties to PagePickerViewModel. KeyModule is
 * installed in the activity-retained component and BindsModule in the ViewModel component. Both
 * bodies are empty here.
 */
package me.torrilix.merchant.feature.catalog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PagePickerViewModel.class
)
public final class PagePickerViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
