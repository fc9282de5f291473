package me.torrilix.merchant.core.auth;

import y4.b_2;

/**
 * Each get() returns a new AppLinkBus, so this factory adds no sharing.
 */
public final class AppLinkBus_Factory implements b_2 {
  /**
   * Class initialization creates the single shared factory on first access.
   */
  public static final class InstanceHolder {
    static final AppLinkBus_Factory INSTANCE = new AppLinkBus_Factory();
  }

  @Override public final Object get() {
    return new AppLinkBus();
  }
}
