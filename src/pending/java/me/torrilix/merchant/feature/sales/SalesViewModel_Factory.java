package me.torrilix.merchant.feature.sales;

public final class SalesViewModel_Factory implements y4.b_2 {
  private y4.b_2 repositoryProvider;

  public SalesViewModel_Factory(y4.b_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call builds a new SalesViewModel around whatever repository the provider returns at that
   * moment.
   */
  @Override
  public final Object get() {
    SalesRepository repository = (SalesRepository) repositoryProvider.get();
    return new SalesViewModel(repository);
  }
}
