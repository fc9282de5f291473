/*
 * Builds a new ActivityViewModel on every get call, taking its repository from the provider.
 */
package me.torrilix.merchant.feature.activity;

public final class ActivityViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  @Override
  public final Object get() {
    ActivityRepository repository = (ActivityRepository) repositoryProvider.get();
    return new ActivityViewModel(repository);
  }
}
