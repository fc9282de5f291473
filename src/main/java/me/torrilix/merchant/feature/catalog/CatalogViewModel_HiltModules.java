/*
 * Hilt module holder linked to CatalogViewModel through the originating-element annotation, with
 * two empty nested modules installed in the activity-retained and view-model components
 * respectively.
 */
package me.torrilix.merchant.feature.catalog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CatalogViewModel.class
)
public final class CatalogViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
