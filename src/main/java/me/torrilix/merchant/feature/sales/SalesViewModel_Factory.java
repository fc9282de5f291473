/*
 * Builds SalesViewModel objects. get() pulls a SalesRepository from the held provider and wraps it
 * in a new view model on each call, keeping no instance of its own.
 */
package me.torrilix.merchant.feature.sales;

public final class SalesViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  public SalesViewModel_Factory(dagger.internal.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    SalesRepository repository = (SalesRepository) repositoryProvider.get();
    return new SalesViewModel(repository);
  }
}
