/*
 * Dagger factory that creates a new PageEditViewModel on each get from a CatalogRepository and a
 * SavedStateHandle, each resolved fresh from its own provider.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.lifecycle.SavedStateHandle;

public final class PageEditViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  private dagger.internal.Provider savedStateHandleProvider;

  /**
   * Both providers are stored as given; each get then calls each of them exactly once for the view
   * model it creates.
   */
  public PageEditViewModel_Factory(dagger.internal.Provider repositoryProvider,
      dagger.internal.Provider savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public Object get() {
    CatalogRepository repository = (CatalogRepository) repositoryProvider.get();
    SavedStateHandle savedStateHandle = (SavedStateHandle) savedStateHandleProvider.get();
    return new PageEditViewModel(repository, savedStateHandle);
  }
}
