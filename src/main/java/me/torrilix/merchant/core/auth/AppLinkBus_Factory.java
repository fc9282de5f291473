/*
 * Each get() returns a new AppLinkBus. InstanceHolder keeps one shared factory object, created on
 * first access.
 */
package me.torrilix.merchant.core.auth;

import dagger.internal.Provider;


public final class AppLinkBus_Factory implements dagger.internal.Factory {
  public static final class InstanceHolder {
    static final AppLinkBus_Factory INSTANCE = new AppLinkBus_Factory();
  }

  @Override public final Object get() {
    return new AppLinkBus();
  }
}
