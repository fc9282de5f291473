/*
 * Groups two empty Hilt modules tied to CallsViewModel, with BindsModule installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent, neither with members.
 */
package me.torrilix.merchant.feature.calls;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CallsViewModel.class
)
public final class CallsViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
