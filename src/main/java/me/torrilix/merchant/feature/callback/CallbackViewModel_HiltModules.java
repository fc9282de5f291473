/*
 * Hilt module holder tied to CallbackViewModel through OriginatingElement; it declares an empty
 * key module installed in the activity-retained component and an empty abstract binds module
 * installed in the ViewModel component.
 */
package me.torrilix.merchant.feature.callback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CallbackViewModel.class
)
public final class CallbackViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
