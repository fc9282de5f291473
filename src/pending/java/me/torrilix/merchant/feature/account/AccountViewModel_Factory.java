package me.torrilix.merchant.feature.account;

import me.torrilix.merchant.core.auth.AuthManager;

import y4.b_2;

public final class AccountViewModel_Factory implements b_2 {
  private b_2 repositoryProvider;

  private b_2 authManagerProvider;

  /**
   * Each call creates a new view model from whatever the two providers return.
   */
  @Override
  public final Object get() {
    return new AccountViewModel((AccountRepository) repositoryProvider.get(), (AuthManager) authManagerProvider.get());
  }
}
