package me.torrilix.merchant.feature.calls;

import y4.b_2;

public final class CallDetailViewModel_HiltModules_KeyModule_ProvideFactory implements b_2 {
  /**
   * Always yields TRUE, so only the key's presence carries meaning.
   */
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  /**
   * The holder class defers creating the single shared instance until first access.
   */
  public static final class InstanceHolder {
    static final CallDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
