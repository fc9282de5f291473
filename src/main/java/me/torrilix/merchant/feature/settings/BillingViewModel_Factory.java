/*
 * Builds BillingViewModel objects. get() fetches a BillingRepository from the provider and
 * constructs a fresh view model around it every time it is called.
 */
package me.torrilix.merchant.feature.settings;

public final class BillingViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  public BillingViewModel_Factory(dagger.internal.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    BillingRepository repository = (BillingRepository) repositoryProvider.get();
    return new BillingViewModel(repository);
  }
}
