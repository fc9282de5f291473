/*
 * Dagger factory that builds a new CallsViewModel on each get(), using the CallsRepository
 * supplied by its single stored provider.
 */
package me.torrilix.merchant.feature.calls;

import dagger.internal.Provider;


public final class CallsViewModel_Factory implements dagger.internal.Factory {
  private Provider repositoryProvider;

  public CallsViewModel_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new CallsViewModel((CallsRepository) repositoryProvider.get());
  }
}
