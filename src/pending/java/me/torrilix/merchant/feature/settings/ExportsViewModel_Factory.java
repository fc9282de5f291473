package me.torrilix.merchant.feature.settings;

public final class ExportsViewModel_Factory implements y4.b_2 {
  private y4.b_2 repositoryProvider;

  public ExportsViewModel_Factory(y4.b_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call builds a new ExportsViewModel around whatever repository the provider returns at
   * that moment.
   */
  @Override
  public final Object get() {
    ExportsRepository repository = (ExportsRepository) repositoryProvider.get();
    return new ExportsViewModel(repository);
  }
}
