/*
 * Factory whose get() returns Boolean.TRUE on every call. InstanceHolder keeps one shared
 * instance, which is created when the holder class is first initialized.
 */
package me.torrilix.merchant.feature.calls;

import dagger.internal.Provider;


public final class CallDetailViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final CallDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
