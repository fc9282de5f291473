package me.torrilix.merchant.core.integrity;

import y4.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppIntegrityReporter_Factory implements b_2 {
  @Override
  public final Object get() {
    return new AppIntegrityReporter();
  }

  // Holder idiom: INSTANCE is created on first access, and JVM class initialization keeps it
  // single.
  public static final class InstanceHolder {
    static final AppIntegrityReporter_Factory INSTANCE = new AppIntegrityReporter_Factory();
  }
}
