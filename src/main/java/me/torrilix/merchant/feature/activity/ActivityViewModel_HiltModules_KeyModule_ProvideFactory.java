/*
 * Factory whose get always returns Boolean.TRUE. InstanceHolder creates the shared instance only
 * when that holder class is first accessed.
 */
package me.torrilix.merchant.feature.activity;

public final class ActivityViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final ActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
