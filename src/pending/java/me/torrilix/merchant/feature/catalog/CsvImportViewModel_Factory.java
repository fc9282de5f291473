package me.torrilix.merchant.feature.catalog;

public final class CsvImportViewModel_Factory implements y4.b_2 {
  private y4.b_2 repositoryProvider;

  @Override
  public Object get() {
    // Every get call constructs a fresh CsvImportViewModel from the repository provider.
    CatalogRepository repository = (CatalogRepository) repositoryProvider.get();
    return new CsvImportViewModel(repository);
  }
}
