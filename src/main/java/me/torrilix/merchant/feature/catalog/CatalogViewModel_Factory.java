/*
 * Dagger factory producing a new CatalogViewModel on each get from the CatalogRepository its
 * provider field supplies.
 */
package me.torrilix.merchant.feature.catalog;

public final class CatalogViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  @Override
  public Object get() {
    CatalogRepository repository = (CatalogRepository) repositoryProvider.get();
    return new CatalogViewModel(repository);
  }
}
