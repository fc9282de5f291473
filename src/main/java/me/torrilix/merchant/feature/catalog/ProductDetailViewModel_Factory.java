/*
 * Dagger factory that creates a new ProductDetailViewModel on each get(). It supplies a
 * CatalogRepository and a SavedStateHandle from two providers.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.lifecycle.SavedStateHandle;

public final class ProductDetailViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  private dagger.internal.Provider savedStateHandleProvider;

  /**
   * Only the providers are stored here. Neither is called until get(), so the dependencies are
   * resolved once per created view model.
   */
  public ProductDetailViewModel_Factory(dagger.internal.Provider repositoryProvider,
      dagger.internal.Provider savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public final Object get() {
    CatalogRepository repository = (CatalogRepository) repositoryProvider.get();
    // A fresh handle is requested on each get(), so each view model receives whatever handle the
    // provider returns at that moment.
    SavedStateHandle savedStateHandle = (SavedStateHandle) savedStateHandleProvider.get();
    return new ProductDetailViewModel(repository, savedStateHandle);
  }
}
