/*
 * Groups two empty Hilt module holders tied to ActivityViewModel: BindsModule is installed in the
 * view-model component and KeyModule in the activity-retained component.
 */
package me.torrilix.merchant.feature.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ActivityViewModel.class
)
public final class ActivityViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
