/*
 * A factory returning Boolean.TRUE from each get() call. InstanceHolder keeps a single shared
 * instance, created on the holder's first initialization.
 */
package me.torrilix.merchant.feature.settings;

public final class ExportsViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final ExportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExportsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
