/*
 * Dagger factory whose get() always returns Boolean.TRUE. InstanceHolder keeps one shared
 * instance, created when the holder class is first loaded.
 */
package me.torrilix.merchant.feature.catalog;

public final class PagePickerViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final PagePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PagePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
