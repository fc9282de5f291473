/*
 * Dagger factory that returns a new AccountViewModel on each get, built from the repository and
 * auth manager its two providers yield.
 */
package me.torrilix.merchant.feature.account;

import dagger.internal.Provider;

import me.torrilix.merchant.core.auth.AuthManager;


public final class AccountViewModel_Factory implements dagger.internal.Factory {
  private Provider repositoryProvider;

  private Provider authManagerProvider;

  @Override
  public final Object get() {
    return new AccountViewModel((AccountRepository) repositoryProvider.get(), (AuthManager) authManagerProvider.get());
  }
}
