package me.torrilix.merchant.feature.dialer;


public final class DialerViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always TRUE; the value never varies.
    return Boolean.TRUE;
  }

  /**
   * Single shared instance, created when the holder class first loads.
   */
  public static final class InstanceHolder {
    static final DialerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
