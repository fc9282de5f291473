package me.torrilix.merchant.feature.settings;

public final class BillingViewModel_Factory implements y4.b_2 {
  private y4.b_2 repositoryProvider;

  public BillingViewModel_Factory(y4.b_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call builds a new BillingViewModel around whatever repository the provider returns at
   * that moment.
   */
  @Override
  public final Object get() {
    BillingRepository repository = (BillingRepository) repositoryProvider.get();
    return new BillingViewModel(repository);
  }
}
