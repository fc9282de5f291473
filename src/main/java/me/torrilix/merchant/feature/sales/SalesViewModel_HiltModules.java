/*
 * Ties two empty nested module classes to SalesViewModel through OriginatingElement. KeyModule is
 * installed in ActivityRetainedComponent and BindsModule in ViewModelComponent, and neither
 * declares any member here.
 */
package me.torrilix.merchant.feature.sales;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SalesViewModel.class
)
public final class SalesViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
