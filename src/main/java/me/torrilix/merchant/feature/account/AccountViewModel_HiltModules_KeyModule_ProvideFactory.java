/*
 * Provider factory whose get always returns Boolean.TRUE; InstanceHolder keeps a single shared
 * instance, created when the holder class is first loaded.
 */
package me.torrilix.merchant.feature.account;

import dagger.internal.Provider;


public final class AccountViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final AccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
