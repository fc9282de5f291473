package me.torrilix.merchant.feature.infra;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InfraViewModel.class
)
public final class InfraViewModel_HiltModules {
  /**
   * Both modules are empty; only their InstallIn targets, activity-retained and view model
   * components, matter.
   */
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
