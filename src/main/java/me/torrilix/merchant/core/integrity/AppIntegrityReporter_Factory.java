/*
 * Dagger factory for AppIntegrityReporter: every get() builds a new reporter with no dependencies,
 * and InstanceHolder keeps one shared, stateless factory instance.
 */
package me.torrilix.merchant.core.integrity;

import dagger.internal.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppIntegrityReporter_Factory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new AppIntegrityReporter();
  }

  public static final class InstanceHolder {
    static final AppIntegrityReporter_Factory INSTANCE = new AppIntegrityReporter_Factory();
  }
}
