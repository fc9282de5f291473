/*
 * Hilt module holder tied to CasesViewModel by the originating-element annotation, declaring two
 * empty nested modules: one installed in the activity-retained component, one in the view-model
 * component.
 */
package me.torrilix.merchant.feature.cases;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CasesViewModel.class
)
public final class CasesViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
