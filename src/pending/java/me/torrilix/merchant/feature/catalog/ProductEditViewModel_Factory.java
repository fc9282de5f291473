package me.torrilix.merchant.feature.catalog;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builds a new ProductEditViewModel per get(), from the repository and a separately provided
 * SavedStateHandle.
 */
public final class ProductEditViewModel_Factory implements y4.b_2 {
  private y4.b_2 repositoryProvider;

  private y4.b_2 savedStateHandleProvider;

  @Override
  public final Object get() {
    // Resolved in constructor order. A wrong provider type throws ClassCastException.
    CatalogRepository repository = (CatalogRepository) repositoryProvider.get();
    SavedStateHandle savedStateHandle = (SavedStateHandle) savedStateHandleProvider.get();
    return new ProductEditViewModel(repository, savedStateHandle);
  }
}
