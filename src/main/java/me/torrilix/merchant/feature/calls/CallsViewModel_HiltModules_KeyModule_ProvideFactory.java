/*
 * Factory whose get() returns Boolean.TRUE on every call. InstanceHolder keeps one shared
 * instance, created when the holder is first initialized.
 */
package me.torrilix.merchant.feature.calls;

import dagger.internal.Provider;


public final class CallsViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final CallsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
