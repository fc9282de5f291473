package me.torrilix.merchant.feature.calls;

import y4.b_2;

public final class CallsViewModel_Factory implements b_2 {
  private b_2 repositoryProvider;

  /**
   * Each call builds a new view model from the current repository provider.
   */
  @Override
  public Object get() {
    return new CallsViewModel((CallsRepository) repositoryProvider.get());
  }
}
