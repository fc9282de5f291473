/*
 * A factory whose get() returns Boolean.TRUE every time. InstanceHolder provides one shared
 * instance, made when the holder class is initialized.
 */
package me.torrilix.merchant.feature.settings;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
