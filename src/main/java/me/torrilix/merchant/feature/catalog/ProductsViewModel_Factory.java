/*
 * Dagger factory that builds a new ProductsViewModel on each get(). It pulls a CatalogRepository
 * and a CatalogPrefs from its two providers.
 */
package me.torrilix.merchant.feature.catalog;

public final class ProductsViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  private dagger.internal.Provider prefsProvider;

  /**
   * Only the providers are stored here. They are first called in get(), once per created view
   * model.
   */
  public ProductsViewModel_Factory(dagger.internal.Provider repositoryProvider,
      dagger.internal.Provider prefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final Object get() {
    CatalogRepository repository = (CatalogRepository) repositoryProvider.get();
    CatalogPrefs prefs = (CatalogPrefs) prefsProvider.get();
    return new ProductsViewModel(repository, prefs);
  }
}
