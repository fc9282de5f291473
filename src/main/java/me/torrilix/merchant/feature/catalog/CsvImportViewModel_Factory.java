/*
 * Dagger factory that resolves a CatalogRepository from the constructor's provider on each get and
 * builds a new CsvImportViewModel around it.
 */
package me.torrilix.merchant.feature.catalog;

public final class CsvImportViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  public CsvImportViewModel_Factory(dagger.internal.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    CatalogRepository repository = (CatalogRepository) repositoryProvider.get();
    return new CsvImportViewModel(repository);
  }
}
